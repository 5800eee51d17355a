/*
 * Supplies ToFaceAlignmentMapper objects from a provider of FaceAlignmentChecks, asked again on
 * each get. create wraps such a provider, and newInstance builds a mapper from checks already in
 * hand.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import javax.inject.Provider;

public final class ToFaceAlignmentMapper_Factory implements Provider {
  private final Provider<FaceAlignmentChecks> faceAlignmentChecksProvider;

  public ToFaceAlignmentMapper_Factory(
      Provider<FaceAlignmentChecks> faceAlignmentChecksProvider) {
    this.faceAlignmentChecksProvider = faceAlignmentChecksProvider;
  }

  @Override
  public ToFaceAlignmentMapper get() {
    // A new mapper is built on each call; whether mappers share one FaceAlignmentChecks depends on
    // what the provider returns.
    return newInstance(faceAlignmentChecksProvider.get());
  }

  public static ToFaceAlignmentMapper_Factory create(
      Provider<FaceAlignmentChecks> faceAlignmentChecksProvider) {
    return new ToFaceAlignmentMapper_Factory(faceAlignmentChecksProvider);
  }

  public static ToFaceAlignmentMapper newInstance(FaceAlignmentChecks faceAlignmentChecks) {
    return new ToFaceAlignmentMapper(faceAlignmentChecks);
  }
}
