/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which the Maven registry here does not serve.
 * Registers FaceDetectorFactory with the served ML Kit context (MlKitContext, ML Kit common), which finds registrars
 * through meta-data of its component-discovery service in the manifest:
 *   <service android:name="com.google.mlkit.common.internal.MlKitComponentDiscoveryService" android:exported="false">
 *     <meta-data android:name="com.google.firebase.components:facedetection.FaceDetectorRegistrar"
 *                android:value="com.google.firebase.components.ComponentRegistrar" />
 *   </service>
 */
package facedetection

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.inject.Provider
import com.google.mlkit.common.sdkinternal.MLTaskExecutor
import java.util.concurrent.Executor

class FaceDetectorRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FaceDetectorFactory::class.java)
            .factory {
                FaceDetectorFactory(
                    FaceDetectorFactory.ExecutorChoice(Provider<Executor> { MLTaskExecutor.workerThreadExecutor() })
                )
            }
            .build()
    )
}
