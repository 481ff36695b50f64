package com.photoeditor.ai.picart;

import com.dalrezo.richads.networking.basesdk.app.ScreenWellcome;

/**
 * The app's launcher: the launch screen of ScreenWellcome.
 */
public class ArtSplashScreen extends ScreenWellcome {
}
