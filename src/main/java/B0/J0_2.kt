/*
 * Runs an endless suspend loop as a hand-written state machine with three steps. Step 0 waits
 * until K0_2.w() is true, parking a cancellable continuation in K0_2.o if needed. Step 1 passes an
 * I0_2 callback to the clock's R for as long as K0_2.r reports work; after each frame, step 2
 * takes the pairs from k and l under lock b and calls disposeUnusedMovableContent on each
 * composition. The working lists and sets are allocated once and copied into fields before every
 * suspension, with Y as the resume label. The companion helpers hand collected compositions back
 * to K0_2.D and empty K0_2.j, both under the same lock b.
 */
package B0

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

class J0_2(
    @JvmField val c0: K0_2,
    continuation: Continuation<Any?>,
) : qj.i(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fields X to m hold the locals across a suspension; they are written just before each
     * possible suspension point and read back when invokeSuspend resumes.
     */
    @JvmField
    var X: U.D_2? = null

    /**
     * Resume label: 0 starts fresh, 1 resumes after waiting for work, 2 resumes after the frame
     * call; any other value throws IllegalStateException.
     */
    @JvmField
    var Y: Int = 0

    /**
     * Second argument of c, passed to R each frame.
     */
    @JvmField
    var Z: g0_2? = null

    @JvmField
    var a: List<Any?>? = null

    @JvmField
    var b: List<Any?>? = null

    @JvmField
    var c: List<Any?>? = null

    @JvmField
    var d_3: U.D_2? = null

    @JvmField
    var e: U.D_2? = null

    @JvmField
    var f: U.D_2? = null

    /**
     * Set view over f created by D0.f_2 and handed to the frame callback together with f.
     */
    @JvmField
    var m: Set<Any?>? = null

    /**
     * Each call builds a new instance, so separate invocations never share saved fields; the scope
     * argument is not stored.
     */
    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as CoroutineScope
        val frameClock = o1 as g0_2
        val continuation = o2 as Continuation<Any?>
        val lambda = J0_2(c0, continuation)
        lambda.Z = frameClock
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = pj.a_2.COROUTINE_SUSPENDED
        val label = Y
        val frameClock: g0_2?
        val addedList: List<Any?>?
        val removedList: List<Any?>?
        val recordList: List<Any?>?
        val changedSet: U.D_2?
        val removedSet: U.D_2?
        val invalidSet: U.D_2?
        val invalidSetView: Set<Any?>?
        val pendingSet: U.D_2?
        var step: Int
        // On resume, locals are reloaded from the fields and the loop continues at the step
        // matching the saved label, after the resumed value is passed to d.o_2.T.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                step = 2
            } else {
                step = 1
            }
            pendingSet = X
            invalidSetView = m
            invalidSet = f
            removedSet = e
            changedSet = d_3
            recordList = c
            removedList = b
            addedList = a
            frameClock = Z
            d.o_2.T(o)
        } else {
            d.o_2.T(o)
            frameClock = Z
            // Collections are allocated only on the first entry, and the same instances are reused
            // for every later frame.
            addedList = ArrayList()
            removedList = ArrayList()
            recordList = ArrayList()
            changedSet = U.D_2()
            removedSet = U.D_2()
            invalidSet = U.D_2()
            invalidSetView = D0.f_2(invalidSet)
            pendingSet = U.D_2()
            step = 0
        }
        while (true) {
            when (step) {
                0 -> {
                    synchronized(c0.b) {}
                    val recomposer = c0
                    // Fields and Y=1 must be saved before the await, because a suspension returns
                    // control and resumption reads locals only from these fields.
                    Z = frameClock
                    a = addedList
                    b = removedList
                    c = recordList
                    d_3 = changedSet
                    e = removedSet
                    f = invalidSet
                    m = invalidSetView
                    X = pendingSet
                    Y = 1
                    var awaitResult: Any?
                    if (!recomposer.w()) {
                        val cancellable = Rk.m_2(1, db.e_2.M(this))
                        cancellable.t()
                        var resumeNow: Rk.m_2?
                        synchronized(recomposer.b) {
                            if (recomposer.w()) {
                                resumeNow = cancellable
                            } else {
                                recomposer.o = cancellable
                                resumeNow = null
                            }
                        }
                        resumeNow?.resumeWith(Result.success(Unit))
                        // s() yields COROUTINE_SUSPENDED while still waiting; any other result is
                        // treated as Unit.
                        awaitResult = cancellable.s()
                        if (awaitResult !== pj.a_2.COROUTINE_SUSPENDED) {
                            awaitResult = Unit
                        }
                    } else {
                        awaitResult = Unit
                    }
                    if (awaitResult === suspended) {
                        return suspended
                    }
                    step = 1
                }
                1 -> {
                    // When r reports nothing to do, control returns to waiting in step 0 instead
                    // of calling R.
                    if (K0_2.r(c0)) {
                        val frameCallback = I0_2(
                            c0,
                            invalidSet,
                            pendingSet,
                            addedList,
                            removedList,
                            changedSet,
                            recordList,
                            removedSet,
                            invalidSetView
                        )
                        Z = frameClock
                        a = addedList
                        b = removedList
                        c = recordList
                        d_3 = changedSet
                        e = removedSet
                        f = invalidSet
                        m = invalidSetView
                        X = pendingSet
                        Y = 2
                        // R receives the callback and this continuation; if it suspends, execution
                        // later resumes at step 2 through label 2.
                        if (frameClock!!.R(frameCallback, this) === suspended) {
                            return suspended
                        }
                        step = 2
                    } else {
                        step = 0
                    }
                }
                else -> {
                    val recomposer = c0
                    val pairs: List<Any?>
                    // Values of k are copied and paired with their l entries under lock b, then
                    // both maps are cleared, so each pair is taken once; disposal runs after the
                    // lock is released.
                    synchronized(recomposer.b) {
                        if (!recomposer.k.isEmpty()) {
                            val references = lj.o_2.o0(recomposer.k.values)
                            recomposer.k.clear()
                            val collected = ArrayList<Any?>(references.size)
                            pairs = collected
                            val size = references.size
                            for (index in 0 until size) {
                                val reference = references[index] as j0_2
                                val state = recomposer.l[reference]
                                collected.add(Pair(reference, state))
                            }
                            recomposer.l.clear()
                        } else {
                            pairs = lj.u_2.a
                        }
                    }
                    val size = pairs.size
                    for (index in 0 until size) {
                        val pair = pairs[index] as Pair<*, *>
                        val reference = pair.first as j0_2?
                        val state = pair.second as i0_2?
                        if (state != null) reference!!.composition.disposeUnusedMovableContent(state)
                    }
                    // Returns to step 0, so invokeSuspend only ever returns the suspension marker
                    // or throws.
                    step = 0
                }
            }
        }
    }

    companion object {
        /**
         * Under lock b, both plain lists are cleared, and each composition in compositions,
         * compositionSet and otherCompositionSet gets b() and is passed to recomposer.D. Entries
         * of completeSet only get h(), setToClear only gets b(), and each walked set gets b()
         * after its walk.
         */
        @JvmStatic
        fun a(
            recomposer: K0_2,
            listToClear: MutableList<Any?>,
            otherListToClear: MutableList<Any?>,
            compositions: MutableList<Any?>,
            compositionSet: U.D_2,
            completeSet: U.D_2,
            setToClear: U.D_2,
            otherCompositionSet: U.D_2,
        ) {
            synchronized(recomposer.b) {
                listToClear.clear()
                otherListToClear.clear()
                val size = compositions.size
                for (index in 0 until size) {
                    val composition = compositions[index] as z_2
                    composition.b()
                    recomposer.D(composition)
                }
                compositions.clear()

                // Scatter set metadata: one byte per slot, a clear high bit marks a full slot
                val elements = compositionSet.b
                val metadata = compositionSet.a
                // Walking starts only when metadata has at least two entries; lastGroup is the
                // index of the final group to visit.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        // Groups that fail this mask comparison are skipped without visiting any
                        // of their slots.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // For a group before lastGroup the difference is negative, inv() is
                            // non-negative and ushr 31 gives 0, so count is 8; at lastGroup, inv()
                            // of 0 is -1, ushr 31 gives 1, so count is 7 and the walk then breaks.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (index in 0 until count) {
                                // A low byte below 128 has its high bit clear, marking a full slot
                                // at index group*8 + index; shifting by 8 brings the next slot's
                                // byte down.
                                if ((slot and 0xffL) < 128L) {
                                    val composition = elements[(group shl 3) + index] as z_2
                                    composition.b()
                                    recomposer.D(composition)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                compositionSet.b()

                val completeElements = completeSet.b
                val completeMetadata = completeSet.a
                val completeLastGroup = completeMetadata.size - 2
                if (completeLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slot = completeMetadata[group]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val count = 8 - ((group - completeLastGroup).inv() ushr 31)
                            for (index in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (completeElements[(group shl 3) + index] as z_2).h()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == completeLastGroup) {
                            break
                        }
                        group++
                    }
                }
                completeSet.b()
                // setToClear is not walked; it only gets b().
                setToClear.b()

                val otherElements = otherCompositionSet.b
                val otherMetadata = otherCompositionSet.a
                val otherLastGroup = otherMetadata.size - 2
                if (otherLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slot = otherMetadata[group]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val count = 8 - ((group - otherLastGroup).inv() ushr 31)
                            for (index in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val composition = otherElements[(group shl 3) + index] as z_2
                                    composition.b()
                                    recomposer.D(composition)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == otherLastGroup) {
                            break
                        }
                        group++
                    }
                }
                otherCompositionSet.b()
            }
        }

        @JvmStatic
        fun l(list: MutableList<Any?>, recomposer: K0_2) {
            // list is cleared outside the lock, then all entries of recomposer.j are copied into
            // it in order and j is emptied under lock b, so each pending entry is handed out once.
            list.clear()
            synchronized(recomposer.b) {
                val pending = recomposer.j
                val size = pending.size
                for (index in 0 until size) {
                    val reference = pending[index] as j0_2
                    list.add(reference)
                }
                recomposer.j.clear()
            }
        }
    }
}
