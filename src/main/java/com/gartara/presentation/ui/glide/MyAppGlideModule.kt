package com.gartara.presentation.ui.glide

import com.bumptech.glide.module.AppGlideModule

/**
 * Used to configure Glide
 */
class MyAppGlideModule : AppGlideModule()
