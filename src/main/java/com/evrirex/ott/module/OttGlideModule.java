package com.evrirex.ott.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's compiler generate GlideRequestManager, the API that ImageLoader loads through.
 */
@GlideModule(glideName = "GlideRequestManager")
public final class OttGlideModule extends AppGlideModule {
}
