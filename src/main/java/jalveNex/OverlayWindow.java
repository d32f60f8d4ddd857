package jalveNex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.io.IOException;
import java.lang.reflect.Method;

@BA.ShortName("jalveNex")
@BA.Version(2.10f)
public class OverlayWindow {
    private static AudioManager audioManager;
    public static final int TOUCH_ALL = 262184, TOUCH_INSIDE = 8, TOUCH_NONE = 24;
    public static int counter;
    private static NotificationManager notificationManager;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    private static WindowManager windowManager;

    private boolean lockHorizontal;
    private int keepScreenFlags;
    private WindowManager.LayoutParams layoutParams;
    private String notificationText;
    private BA ba;
    private ProgressBar loadingIndicator;
    private Bitmap normalIcon;
    private boolean lockVertical;
    private int touchFlags;
    private float density;
    private int touchMode;
    private Bitmap fullscreenIcon;
    private GestureDetector gestureDetector;
    private float lastPinchSpan = -1;
    private double lastAngle;
    private String tagPrefix;
    private ScreenStateReceiver screenReceiver;
    private boolean notifyEnabled = false;

    private PanelWrapper rootPanel = new PanelWrapper();
    private PanelWrapper cornerPanel = new PanelWrapper();
    private PanelWrapper headerPanel = new PanelWrapper();
    private PanelWrapper controllerPanel = new PanelWrapper();
    private PanelWrapper contentPanel = new PanelWrapper();
    private PanelWrapper volumePanel = new PanelWrapper();
    private PanelWrapper brightnessPanel = new PanelWrapper();
    private PanelWrapper centerPanel = new PanelWrapper();
    private PanelWrapper dimPanel = new PanelWrapper();
    private LabelWrapper headerLabel = new LabelWrapper();
    private LabelWrapper centerLabel = new LabelWrapper();
    private ImageViewWrapper headerLeftButton = new ImageViewWrapper();
    private ImageViewWrapper headerRightButton = new ImageViewWrapper();
    private ImageViewWrapper resolutionButton = new ImageViewWrapper();
    private ImageViewWrapper playPauseButton = new ImageViewWrapper();
    private ImageViewWrapper moreButton = new ImageViewWrapper();
    private ImageViewWrapper speedButton = new ImageViewWrapper();
    private ImageViewWrapper aspectButton = new ImageViewWrapper();
    private ImageViewWrapper backButton = new ImageViewWrapper();
    private ImageViewWrapper centerIconForward = new ImageViewWrapper();
    private ImageViewWrapper centerIconBack = new ImageViewWrapper();
    private ImageViewWrapper centerIconNormal = new ImageViewWrapper();
    private ImageViewWrapper centerIconFit = new ImageViewWrapper();
    private ImageViewWrapper centerIconFill = new ImageViewWrapper();
    private LabelWrapper titleLabel = new LabelWrapper();
    private ExoPlayerViewWrapper playerView = new ExoPlayerViewWrapper();
    private Object serviceTarget = null, activityTarget = null, openTarget = null;
    private boolean expandOnLandscape = false;
    private String currentResolution = "";
    private String iconBase = "";

    private float dragStartX = 0, dragStartY = 0;
    private boolean resizable = false, keepAspect = false, resizeEnabled = true;
    private float dragOffsetX = 0, dragOffsetY = 0, resizeThreshold = 0, resizeMinRatio = 0, headerHeight = 0, dp50 = 0, aspectRatio = 0;
    private boolean headerCommandShown = false;
    private int savedX = 0, savedY = 0, savedWidth = 0, savedHeight = 0;
    private boolean fullScreen = false, headerCommand = false, showController = false;
    private float moveStartX = 0, moveStartY = 0;
    private int MAX_VOLUME = 0, volume = 0;
    private float dimBrightness = 0.3f;
    private boolean windowOpen = false, landscapeExpanded = false;
    private int resizeMode = 0, resizeStep = 0;

    private Bitmap loadAssetBitmap(String assetFileName) {
        Bitmap thumbBmp = null;
        try (java.io.InputStream in = ba.context.getAssets().open(assetFileName)) {
            thumbBmp = BitmapFactory.decodeStream(in);
        } catch (IOException e) { }
        return thumbBmp;
    }

    private void addWindow() {
        //If window is not open
        if (!windowOpen) { windowManager.addView(rootPanel.getObject(), layoutParams); }
    }

    private void relayoutViews() {
        boolean flag = RtmpDataSource$RtmpDataSourceFactory.flag;
        playerLayout: {
            if(playerView.IsInitialized()) {
                landscapeExpanded = false;
                if(!fullScreen) {
                    dimPanel.setVisible(false);
                    ba.raiseEvent(ba.context, tagPrefix + decryptString(29776, 31074), false);
                    aspectButton.setVisible(false);

                    playerView.SetLayout(0, (int)(headerHeight), layoutParams.width, (int)(layoutParams.height - headerHeight));

                    if(!contentPanel.IsInitialized()) {
                        break playerLayout;
                    }
                    contentPanel.setVisible(false);
                    ba.raiseEvent(ba.context, tagPrefix + decryptString(29718, 28575), false);
                    contentPanel.SetLayout(0, layoutParams.height, layoutParams.width, (int)(layoutParams.height - headerHeight));
                    ba.raiseEvent(rootPanel, tagPrefix + decryptString(29704, 21054), 0, contentPanel.getVisible(), contentPanel.getWidth(), contentPanel.getHeight());
                    if(!flag) {
                        break playerLayout;
                    }
                }

                if(fullScreen) {
                    if(isPortrait()) {
                        playerView.SetLayout(0, 0, layoutParams.width, (int)(layoutParams.width/aspectRatio));
                        if(contentPanel.IsInitialized()) {
                            contentPanel.SetLayout(0, playerView.getHeight(), layoutParams.width, layoutParams.height - playerView.getHeight());
                            contentPanel.setVisible(true);
                            ba.raiseEvent(ba.context, tagPrefix + decryptString(29718, 28575), true);
                            ba.raiseEvent(rootPanel, tagPrefix + decryptString(29799, -15216), 1, contentPanel.getVisible(), contentPanel.getWidth(), contentPanel.getHeight());
                        }
                        dimPanel.SetLayout(0, 0, layoutParams.width, layoutParams.height);
                        if(!flag) {
                            break playerLayout;
                        }
                    }
                    playerView.SetLayout(0, 0, layoutParams.width, layoutParams.height);
                    if(contentPanel.IsInitialized()) {
                        contentPanel.setVisible(false);
                        ba.raiseEvent(ba.context, tagPrefix + decryptString(29718, 28575), false);
                        contentPanel.SetLayout(0, layoutParams.height, layoutParams.width, (int)(layoutParams.height - headerHeight));
                        ba.raiseEvent(rootPanel, tagPrefix + decryptString(29799, -15216), 2, contentPanel.getVisible(), contentPanel.getWidth(), contentPanel.getHeight());
                    }
                    dimPanel.SetLayout(0, 0, layoutParams.width, layoutParams.height);
                }
            }
        }

        if(headerPanel.IsInitialized()) {
            headerPanel.setWidth(layoutParams.width);
            headerLabel.SetLayout(0, 0, headerPanel.getWidth(), headerPanel.getHeight());
            headerButtons: {
                if(headerCommandShown) {
                    headerRightButton.SetLayout((int)(headerPanel.getWidth() - headerHeight), 0, (int)(headerHeight), (int)(headerHeight));
                    headerLeftButton.SetLayout((int)(headerPanel.getWidth() - (headerHeight * 2 + 7 * density)), 0, (int)(headerHeight), (int)(headerHeight));
                    if(!flag) {
                        break headerButtons;
                    }
                }
                if(!headerCommandShown) {
                    headerLeftButton.SetLayout((int)(headerPanel.getWidth() - headerHeight), 0, (int)(headerHeight), (int)(headerHeight));
                }
            }
            headerPanel.setVisible(!fullScreen);
        }

        if(cornerPanel.IsInitialized()) {
            cornerPanel.SetLayout(rootPanel.getWidth() - cornerPanel.getWidth(), rootPanel.getHeight() - cornerPanel.getHeight(), cornerPanel.getWidth(), cornerPanel.getHeight());
            cornerPanel.setVisible(!fullScreen);
        }

        controllerLayout: {
            if(controllerPanel.IsInitialized()) {
                controllerPanel.SetLayout(0, 0, layoutParams.width, (int) (32 * density));
                backButton.SetLayout(0, 0, (int) (32 * density), (int) (32 * density));
                aspectButton.SetLayout((int) (controllerPanel.getWidth() - 160 * density), 0, (int) (32 * density), (int) (32 * density));
                speedButton.SetLayout((int) (controllerPanel.getWidth() - 125 * density), 0, (int) (32 * density), (int) (32 * density));
                resolutionButton.SetLayout((int) (controllerPanel.getWidth() - 90 * density), 0, (int) (32 * density), (int) (32 * density));
                playPauseButton.SetLayout((int) (controllerPanel.getWidth() - 55 * density), 0, (int) (32 * density), (int) (32 * density));
                moreButton.SetLayout((int) (controllerPanel.getWidth() - 20 * density), 0, (int) (20 * density), (int) (32 * density));

                if(fullScreen && resizeEnabled) {
                    playPauseButton.setBitmap(fullscreenIcon);
                    if(flag) {
                        playPauseButton.setBitmap(normalIcon);
                    }
                } else {
                    playPauseButton.setBitmap(normalIcon);
                }

                if(layoutParams.width < 122 * density) {
                    speedButton.setVisible(false);
                    resolutionButton.setVisible(false);
                    titleLabel.setWidth((int)(controllerPanel.getWidth() - 87 * density));
                    if(!flag) {
                        break controllerLayout;
                    }
                }
                if(layoutParams.width < 157 * density) {
                    speedButton.setVisible(false);
                    resolutionButton.setVisible(true);
                    titleLabel.setWidth((int)(controllerPanel.getWidth() - 122 * density));
                    if(!flag) {
                        break controllerLayout;
                    }
                }
                speedButton.setVisible(true);
                resolutionButton.setVisible(true);
                if(fullScreen) {
                    aspectButton.setVisible(true);
                    titleLabel.setWidth((int)(controllerPanel.getWidth() - 190 * density));
                    if(flag) {
                        aspectButton.setVisible(false);
                        titleLabel.setWidth((int)(controllerPanel.getWidth() - 157 * density));
                    }
                } else {
                    aspectButton.setVisible(false);
                    titleLabel.setWidth((int)(controllerPanel.getWidth() - 157 * density));
                }
            }
        }

        volumeLayout: {
            if(volumePanel.IsInitialized() && brightnessPanel.IsInitialized()) {
                if(!fullScreen) {
                    volumePanel.SetLayout((int) (rootPanel.getWidth() - 30 * density), 0, (int) (30 * density), rootPanel.getHeight());
                    brightnessPanel.SetLayout(0, volumePanel.getTop(), volumePanel.getWidth(), volumePanel.getHeight());
                    if(!flag) {
                        break volumeLayout;
                    }
                }

                if(fullScreen) {
                    portraitLayout: {
                        if(isPortrait()) {
                            volumePanel.SetLayout((int) (rootPanel.getWidth() - 40 * density), 0, (int) (40 * density), (int) (rootPanel.getWidth() / aspectRatio));
                            if(!flag) {
                                break portraitLayout;
                            }
                        }
                        volumePanel.SetLayout((int) (rootPanel.getWidth() - 50 * density), 0, (int) (50 * density), rootPanel.getHeight());
                    }
                    brightnessPanel.SetLayout(0, volumePanel.getTop(), volumePanel.getWidth(), volumePanel.getHeight());
                }
            }
        }

        if(centerPanel.IsInitialized()) {
            if(!fullScreen) {
                centerPanel.SetLayout((int) ((rootPanel.getWidth() - 80 * density) / 2), (int) ((rootPanel.getHeight() - 80 * density) / 2), (int) (80 * density), (int) (80 * density));
                if(!flag) {
                    return;
                }
            }
            if(fullScreen) {
                if(isPortrait()) {
                    centerPanel.SetLayout((int) ((rootPanel.getWidth() - 80 * density) / 2), (int) (((rootPanel.getWidth() / aspectRatio) - 80 * density) / 2), (int) (80 * density), (int) (80 * density));
                    if(!flag) {
                        return;
                    }
                }
                centerPanel.SetLayout((int) ((rootPanel.getWidth() - 80 * density) / 2), (int) ((rootPanel.getHeight() - 80 * density) / 2), (int) (80 * density), (int) (80 * density));
            }
        }
    }

    private void applyFullScreenLayout(boolean force, int newOrient) {
        if(fullScreen && !isPortrait() && expandOnLandscape) {
            if(force && !landscapeExpanded) {
                landscapeExpanded = true;
                hideFullScreenController();
                if(newOrient == 0) {
                    contentPanel.SetLayout(0, 0, layoutParams.height, layoutParams.height);
                    playerView.SetLayout(layoutParams.height, 0, layoutParams.width - layoutParams.height, layoutParams.height);
                    volumePanel.SetLayout((int) (rootPanel.getWidth() - 50 * density), 0, (int) (50 * density), rootPanel.getHeight());
                    brightnessPanel.SetLayout(layoutParams.height, volumePanel.getTop(), volumePanel.getWidth(), volumePanel.getHeight());
                    centerPanel.SetLayout((int) ((playerView.getWidth() - 80 * density) / 2) + contentPanel.getWidth(), (int) ((rootPanel.getHeight() - 80 * density) / 2), (int) (80 * density), (int) (80 * density));
                } else if(newOrient == 1) {
                    contentPanel.SetLayout(layoutParams.width - layoutParams.height, 0, layoutParams.height, layoutParams.height);
                    playerView.SetLayout(0, 0, layoutParams.width - layoutParams.height, layoutParams.height);
                    volumePanel.SetLayout((int) (contentPanel.getLeft() - 50 * density), 0, (int) (50 * density), rootPanel.getHeight());
                    brightnessPanel.SetLayout(0, volumePanel.getTop(), volumePanel.getWidth(), volumePanel.getHeight());
                    centerPanel.SetLayout((int) ((playerView.getWidth() - 80 * density) / 2), (int) ((rootPanel.getHeight() - 80 * density) / 2), (int) (80 * density), (int) (80 * density));
                }
                contentPanel.setVisible(true);
                ba.raiseEvent(ba.context, tagPrefix + decryptString(29718, 28575), true);
            } else if(!force && landscapeExpanded) {
                landscapeExpanded = false;
                contentPanel.setVisible(false);
                ba.raiseEvent(ba.context, tagPrefix + decryptString(29718, 28575), false);
                contentPanel.SetLayout(0, layoutParams.height, layoutParams.width, (int)(layoutParams.height - headerHeight));
                playerView.SetLayout(0,0, layoutParams.width, layoutParams.height);
                volumePanel.SetLayout((int) (rootPanel.getWidth() - 50 * density), 0, (int) (50 * density), rootPanel.getHeight());
                brightnessPanel.SetLayout(0, volumePanel.getTop(), volumePanel.getWidth(), volumePanel.getHeight());
                centerPanel.SetLayout((int) ((rootPanel.getWidth() - 80 * density) / 2), (int) ((rootPanel.getHeight() - 80 * density) / 2), (int) (80 * density), (int) (80 * density));
            }
        }
    }

    private void applyLayoutFlags() {
        layoutParams.flags = (touchMode | touchFlags | keepScreenFlags);
        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
    }

    private static String decryptString(int id, int key) {
        int index = (id ^ 0x7452) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0: seed = 83; break;
                case 1: seed = 158; break;
                case 2: seed = 19; break;
                case 3: seed = 152; break;
                case 4: seed = 117; break;
                case 5: seed = 246; break;
                case 6: seed = 188; break;
                case 7: seed = 94; break;
                case 8: seed = 15; break;
                case 9: seed = 91; break;
                case 10: seed = 187; break;
                case 11: seed = 176; break;
                case 12: seed = 77; break;
                case 13: seed = 82; break;
                case 14: seed = 53; break;
                case 15: seed = 3; break;
                case 16: seed = 73; break;
                case 17: seed = 135; break;
                case 18: seed = 2; break;
                case 19: seed = 251; break;
                case 20: seed = 76; break;
                case 21: seed = 167; break;
                case 22: seed = 254; break;
                case 23: seed = 142; break;
                case 24: seed = 66; break;
                case 25: seed = 139; break;
                case 26: seed = 60; break;
                case 27: seed = 10; break;
                case 28: seed = 156; break;
                case 29: seed = 234; break;
                case 30: seed = 118; break;
                case 31: seed = 244; break;
                case 32: seed = 197; break;
                case 33: seed = 36; break;
                case 34: seed = 45; break;
                case 35: seed = 6; break;
                case 36: seed = 59; break;
                case 37: seed = 21; break;
                case 38: seed = 206; break;
                case 39: seed = 198; break;
                case 40: seed = 25; break;
                case 41: seed = 138; break;
                case 42: seed = 78; break;
                case 43: seed = 68; break;
                case 44: seed = 96; break;
                case 45: seed = 207; break;
                case 46: seed = 195; break;
                case 47: seed = 201; break;
                case 48: seed = 220; break;
                case 49: seed = 190; break;
                case 50: seed = 44; break;
                case 51: seed = 85; break;
                case 52: seed = 18; break;
                case 53: seed = 153; break;
                case 54: seed = 218; break;
                case 55: seed = 136; break;
                case 56: seed = 33; break;
                case 57: seed = 159; break;
                case 58: seed = 124; break;
                case 59: seed = 107; break;
                case 60: seed = 27; break;
                case 61: seed = 175; break;
                case 62: seed = 183; break;
                case 63: seed = 157; break;
                case 64: seed = 69; break;
                case 65: seed = 239; break;
                case 66: seed = 22; break;
                case 67: seed = 103; break;
                case 68: seed = 252; break;
                case 69: seed = 228; break;
                case 70: seed = 49; break;
                case 71: seed = 205; break;
                case 72: seed = 5; break;
                case 73: seed = 58; break;
                case 74: seed = 151; break;
                case 75: seed = 233; break;
                case 76: seed = 191; break;
                case 77: seed = 165; break;
                case 78: seed = 199; break;
                case 79: seed = 100; break;
                case 80: seed = 137; break;
                case 81: seed = 161; break;
                case 82: seed = 39; break;
                case 83: seed = 236; break;
                case 84: seed = 185; break;
                case 85: seed = 212; break;
                case 86: seed = 182; break;
                case 87: seed = 231; break;
                case 88: seed = 14; break;
                case 89: seed = 134; break;
                case 90: seed = 219; break;
                case 91: seed = 81; break;
                case 92: seed = 109; break;
                case 93: seed = 115; break;
                case 94: seed = 230; break;
                case 95: seed = 145; break;
                case 96: seed = 120; break;
                case 97: seed = 84; break;
                case 98: seed = 64; break;
                case 99: seed = 106; break;
                case 100: seed = 86; break;
                case 101: seed = 121; break;
                case 102: seed = 54; break;
                case 103: seed = 223; break;
                case 104: seed = 213; break;
                case 105: seed = 46; break;
                case 106: seed = 93; break;
                case 107: seed = 217; break;
                case 108: seed = 127; break;
                case 109: seed = 9; break;
                case 110: seed = 92; break;
                case 111: seed = 75; break;
                case 112: seed = 214; break;
                case 113: seed = 72; break;
                case 114: seed = 128; break;
                case 115: seed = 247; break;
                case 116: seed = 8; break;
                case 117: seed = 102; break;
                case 118: seed = 41; break;
                case 119: seed = 42; break;
                case 120: seed = 31; break;
                case 121: seed = 141; break;
                case 122: seed = 61; break;
                case 123: seed = 35; break;
                case 124: seed = 4; break;
                case 125: seed = 243; break;
                case 126: seed = 112; break;
                case 127: seed = 37; break;
                case 128: seed = 174; break;
                case 129: seed = 237; break;
                case 130: seed = 90; break;
                case 131: seed = 98; break;
                case 132: seed = 232; break;
                case 133: seed = 210; break;
                case 134: seed = 123; break;
                case 135: seed = 166; break;
                case 136: seed = 129; break;
                case 137: seed = 125; break;
                case 138: seed = 227; break;
                case 139: seed = 40; break;
                case 140: seed = 7; break;
                case 141: seed = 178; break;
                case 142: seed = 224; break;
                case 143: seed = 88; break;
                case 144: seed = 149; break;
                case 145: seed = 163; break;
                case 146: seed = 238; break;
                case 147: seed = 108; break;
                case 148: seed = 192; break;
                case 149: seed = 143; break;
                case 150: seed = 208; break;
                case 151: seed = 116; break;
                case 152: seed = 203; break;
                case 153: seed = 70; break;
                case 154: seed = 245; break;
                case 155: seed = 119; break;
                case 156: seed = 131; break;
                case 157: seed = 24; break;
                case 158: seed = 241; break;
                case 159: seed = 74; break;
                case 160: seed = 181; break;
                case 161: seed = 189; break;
                case 162: seed = 200; break;
                case 163: seed = 204; break;
                case 164: seed = 34; break;
                case 165: seed = 133; break;
                case 166: seed = 140; break;
                case 167: seed = 249; break;
                case 168: seed = 162; break;
                case 169: seed = 225; break;
                case 170: seed = 173; break;
                case 171: seed = 38; break;
                case 172: seed = 240; break;
                case 173: seed = 13; break;
                case 174: seed = 164; break;
                case 175: seed = 215; break;
                case 176: seed = 221; break;
                case 177: seed = 177; break;
                case 178: seed = 16; break;
                case 179: seed = 101; break;
                case 180: seed = 193; break;
                case 181: seed = 104; break;
                case 182: seed = 146; break;
                case 183: seed = 99; break;
                case 184: seed = 235; break;
                case 185: seed = 23; break;
                case 186: seed = 55; break;
                case 187: seed = 56; break;
                case 188: seed = 132; break;
                case 189: seed = 26; break;
                case 190: seed = 179; break;
                case 191: seed = 248; break;
                case 192: seed = 63; break;
                case 193: seed = 79; break;
                case 194: seed = 0; break;
                case 195: seed = 95; break;
                case 196: seed = 242; break;
                case 197: seed = 52; break;
                case 198: seed = 30; break;
                case 199: seed = 80; break;
                case 200: seed = 47; break;
                case 201: seed = 12; break;
                case 202: seed = 155; break;
                case 203: seed = 253; break;
                case 204: seed = 194; break;
                case 205: seed = 48; break;
                case 206: seed = 255; break;
                case 207: seed = 67; break;
                case 208: seed = 1; break;
                case 209: seed = 51; break;
                case 210: seed = 65; break;
                case 211: seed = 209; break;
                case 212: seed = 32; break;
                case 213: seed = 184; break;
                case 214: seed = 196; break;
                case 215: seed = 226; break;
                case 216: seed = 150; break;
                case 217: seed = 169; break;
                case 218: seed = 172; break;
                case 219: seed = 180; break;
                case 220: seed = 250; break;
                case 221: seed = 148; break;
                case 222: seed = 160; break;
                case 223: seed = 43; break;
                case 224: seed = 28; break;
                case 225: seed = 29; break;
                case 226: seed = 229; break;
                case 227: seed = 170; break;
                case 228: seed = 111; break;
                case 229: seed = 168; break;
                case 230: seed = 11; break;
                case 231: seed = 154; break;
                case 232: seed = 110; break;
                case 233: seed = 97; break;
                case 234: seed = 50; break;
                case 235: seed = 114; break;
                case 236: seed = 17; break;
                case 237: seed = 87; break;
                case 238: seed = 71; break;
                case 239: seed = 144; break;
                case 240: seed = 105; break;
                case 241: seed = 216; break;
                case 242: seed = 62; break;
                case 243: seed = 211; break;
                case 244: seed = 202; break;
                case 245: seed = 222; break;
                case 246: seed = 20; break;
                case 247: seed = 186; break;
                case 248: seed = 122; break;
                case 249: seed = 126; break;
                case 250: seed = 57; break;
                case 251: seed = 147; break;
                case 252: seed = 130; break;
                case 253: seed = 113; break;
                case 254: seed = 171; break;
                default: seed = 89; break;
            }
            int evenKey = (key & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddBase = ((0xffff & key) >>> 8) - seed;
            int oddKey = oddBase < 0 ? oddBase + 256 : oddBase;
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                char ch = chars[pos];
                if (parity == 0) {
                    chars[pos] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[pos]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Accessors used by the listener classes of this package

    static float getDragStartX(OverlayWindow window) {
        return window.dragStartX;
    }

    static void setDragStartX(OverlayWindow window, float value) {
        window.dragStartX = value;
    }

    static float getDragStartY(OverlayWindow window) {
        return window.dragStartY;
    }

    static void setDragStartY(OverlayWindow window, float value) {
        window.dragStartY = value;
    }

    static float getDragOffsetX(OverlayWindow window) {
        return window.dragOffsetX;
    }

    static void setDragOffsetX(OverlayWindow window, float value) {
        window.dragOffsetX = value;
    }

    static float getDragOffsetY(OverlayWindow window) {
        return window.dragOffsetY;
    }

    static void setDragOffsetY(OverlayWindow window, float value) {
        window.dragOffsetY = value;
    }

    static float getMoveStartX(OverlayWindow window) {
        return window.moveStartX;
    }

    static void setMoveStartX(OverlayWindow window, float value) {
        window.moveStartX = value;
    }

    static float getMoveStartY(OverlayWindow window) {
        return window.moveStartY;
    }

    static void setMoveStartY(OverlayWindow window, float value) {
        window.moveStartY = value;
    }

    static int getVolumeValue(OverlayWindow window) {
        return window.volume;
    }

    static void setVolumeValue(OverlayWindow window, int value) {
        window.volume = value;
    }

    static float getDimBrightness(OverlayWindow window) {
        return window.dimBrightness;
    }

    static void setDimBrightness(OverlayWindow window, float value) {
        window.dimBrightness = value;
    }

    static void setShowController(OverlayWindow window, boolean value) {
        window.showController = value;
    }

    static float getHeaderHeight(OverlayWindow window) {
        return window.headerHeight;
    }

    static BA getBA(OverlayWindow window) {
        return window.ba;
    }

    static String getTagPrefix(OverlayWindow window) {
        return window.tagPrefix;
    }

    static boolean getHeaderCommand(OverlayWindow window) {
        return window.headerCommand;
    }

    static boolean getKeepAspect(OverlayWindow window) {
        return window.keepAspect;
    }

    static PanelWrapper getDimPanel(OverlayWindow window) {
        return window.dimPanel;
    }

    static float getResizeMinRatio(OverlayWindow window) {
        return window.resizeMinRatio;
    }

    static int getMaxVolumeValue(OverlayWindow window) {
        return window.MAX_VOLUME;
    }

    static Bitmap loadBitmap(OverlayWindow window, String assetFileName) {
        return window.loadAssetBitmap(assetFileName);
    }

    static void handlePinch(OverlayWindow window, MotionEvent event) {
        float dx = event.getX(1) - event.getX(0), dy = event.getY(1) - event.getY(0), pinchSpan;

        pinchSpan = window.lockHorizontal ? Math.abs(dx) : window.lockVertical ? Math.abs(dy) : (float) Math.sqrt(dx * dx + dy * dy);

        if (window.lastPinchSpan != -1) {
            if (pinchSpan > window.lastPinchSpan) {
                window.ba.raiseEvent(window.rootPanel, window.tagPrefix + decryptString(29802, 30418), pinchSpan, window.lastPinchSpan, event);
            } else if (pinchSpan < window.lastPinchSpan) {
                window.ba.raiseEvent(window.rootPanel, window.tagPrefix + decryptString(29767, -14254), pinchSpan, window.lastPinchSpan, event);
            }

            if (pinchSpan - window.lastPinchSpan > 5) {
                ++window.resizeStep;

                if((window.resizeMode == 0) && (window.resizeStep == 2)) {
                    window.resizeMode = 3;
                    window.playerView.SetResizeMode(window.resizeMode);
                    ++window.resizeStep;
                    window.centerIconNormal.setVisible(false);
                    window.centerIconFit.setVisible(true);
                    window.centerIconFill.setVisible(false);
                    window.centerLabel.setText(decryptString(29746, 5701));
                    window.centerPanel.setVisible(true);
                } else if((window.resizeMode == 3) && (window.resizeStep == 2)) {
                    window.resizeMode = 4;
                    window.playerView.SetResizeMode(window.resizeMode);
                    ++window.resizeStep;
                    window.centerIconNormal.setVisible(false);
                    window.centerIconFit.setVisible(false);
                    window.centerIconFill.setVisible(true);
                    window.centerLabel.setText(decryptString(29769, -21239));
                    window.centerPanel.setVisible(true);
                }
            } else if (pinchSpan - window.lastPinchSpan < -5) {
                --window.resizeStep;

                if((window.resizeMode == 4) && (window.resizeStep == -2)) {
                    window.resizeMode = 3;
                    window.playerView.SetResizeMode(window.resizeMode);
                    --window.resizeStep;
                    window.centerIconNormal.setVisible(false);
                    window.centerIconFit.setVisible(true);
                    window.centerIconFill.setVisible(false);
                    window.centerLabel.setText(decryptString(29703, -9527));
                    window.centerPanel.setVisible(true);
                } else if((window.resizeMode == 3) && (window.resizeStep == -2)) {
                    window.resizeMode = 0;
                    window.playerView.SetResizeMode(window.resizeMode);
                    --window.resizeStep;
                    window.centerIconNormal.setVisible(true);
                    window.centerIconFit.setVisible(false);
                    window.centerIconFill.setVisible(false);
                    window.centerLabel.setText(decryptString(29805, -10575));
                    window.centerPanel.setVisible(true);
                }
            }
        }
        window.lastPinchSpan = pinchSpan;

        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (window.lastAngle != angle) {
            window.ba.raiseEvent(window.rootPanel, window.tagPrefix + decryptString(29760, -1467), angle, event);
            window.lastAngle = angle;
        }

        if (event.getAction() == MotionEvent.ACTION_POINTER_UP || event.getAction() == MotionEvent.ACTION_POINTER_2_UP) {
            window.lastPinchSpan = -1;
            window.resizeStep = 0;
            window.centerPanel.setVisible(false);
            window.centerIconNormal.setVisible(false);
            window.centerIconFit.setVisible(false);
            window.centerIconFill.setVisible(false);
            window.centerLabel.setText("");
        }
    }

    static void expandLayout(OverlayWindow window, boolean force, int newOrient) {
        window.applyFullScreenLayout(force, newOrient);
    }

    static WindowManager getWindowManager() {
        return windowManager;
    }

    static PanelWrapper getControllerPanel(OverlayWindow window) {
        return window.controllerPanel;
    }

    static ImageViewWrapper getCenterIconForward(OverlayWindow window) {
        return window.centerIconForward;
    }

    static PanelWrapper getRootPanel(OverlayWindow window) {
        return window.rootPanel;
    }

    static float getResizeThreshold(OverlayWindow window) {
        return window.resizeThreshold;
    }

    static LabelWrapper getCenterLabel(OverlayWindow window) {
        return window.centerLabel;
    }

    static PanelWrapper getCenterPanel(OverlayWindow window) {
        return window.centerPanel;
    }

    static PanelWrapper getBrightnessPanel(OverlayWindow window) {
        return window.brightnessPanel;
    }

    static Object getOpenTarget(OverlayWindow window) {
        return window.openTarget;
    }

    static float getAspectRatio(OverlayWindow window) {
        return window.aspectRatio;
    }

    static ImageViewWrapper getCenterIconBack(OverlayWindow window) {
        return window.centerIconBack;
    }

    static boolean getResizeEnabled(OverlayWindow window) {
        return window.resizeEnabled;
    }

    static boolean getFullScreen(OverlayWindow window) {
        return window.fullScreen;
    }

    static GestureDetector getGestureDetector(OverlayWindow window) {
        return window.gestureDetector;
    }

    static String getIconBase(OverlayWindow window) {
        return window.iconBase;
    }

    static ImageViewWrapper getSpeedButton(OverlayWindow window) {
        return window.speedButton;
    }

    static WindowManager.LayoutParams getLayoutParams(OverlayWindow window) {
        return window.layoutParams;
    }

    static PanelWrapper getVolumePanel(OverlayWindow window) {
        return window.volumePanel;
    }

    static boolean getResizable(OverlayWindow window) {
        return window.resizable;
    }

    static void refreshLayout(OverlayWindow window) {
        window.relayoutViews();
    }

    static ExoPlayerViewWrapper getPlayerViewWrapper(OverlayWindow window) {
        return window.playerView;
    }

    /**
     * Creates the overlay window, its root panel and the screen state receiver, and adds the window.
     */
    public void Initialize(final BA ba, int x, int y, int width, int height, int resizeParam, String prefix, Object target1, Object target2, Object target3, String text, boolean notify, boolean expand, String icon) {
        this.ba = ba;
        tagPrefix = prefix.toLowerCase(BA.cul);
        openTarget = target1;
        activityTarget = target2;
        serviceTarget = target3;
        notificationText = text;
        notifyEnabled = notify;
        expandOnLandscape = expand;
        iconBase = icon;

        //----------------------------------------------------------------
        aspectRatio = ((float)width / (float)height);
        density = this.ba.context.getResources().getDisplayMetrics().density;
        dp50= 50 * density;
        //----------------------------------------------------------------
        audioManager = (AudioManager) this.ba.context.getSystemService(decryptString(29696, 17810));
        MAX_VOLUME = getMaxVolume();
        //----------------------------------------------------------------
        IntentFilter screenStateFilter = new IntentFilter(decryptString(29720, -19545));
        screenStateFilter.addAction(decryptString(29763, 1875));
        screenReceiver = new ScreenStateReceiver();
        screenReceiver.Initialize(this.ba, tagPrefix);
        BA.applicationContext.registerReceiver(screenReceiver, screenStateFilter);
        //----------------------------------------------------------------
        rootPanel.Initialize(this.ba, "");
        rootPanel.setTag(decryptString(29780, -19897));
        rootPanel.setVisible(false);
        //----------------------------------------------------------------
        //Touch events
        gestureDetector = new GestureDetector(this.ba.context, new PinchGestureListener(this, null));
        //----------------------------------------------------------------
        //Layout initialization
        if (layoutParams == null) {
            // Position offsets
            int marginX = x;
            int marginY = y;
            // Center window, default
            if (x == -1) { marginX = (getScreenWidth() - width) / 2; }
            if (y == -1) { marginY = (getScreenHeight() - height) / 2; }
            // Default touch mode
            touchMode = TOUCH_INSIDE;
            if (resizeParam == 2) {
                touchFlags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                if (Build.VERSION.SDK_INT < 26) layoutParams = new WindowManager.LayoutParams(width, height, marginX, marginY, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, touchMode | touchFlags, PixelFormat.TRANSLUCENT);
                else layoutParams = new WindowManager.LayoutParams(width, height, marginX, marginY, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, touchMode | touchFlags, PixelFormat.TRANSLUCENT);
            } else if (resizeParam == 1) {
                touchFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                if (Build.VERSION.SDK_INT < 26) layoutParams = new WindowManager.LayoutParams(width, height, marginX, marginY, WindowManager.LayoutParams.TYPE_PHONE, touchMode | touchFlags, PixelFormat.TRANSLUCENT);
                else layoutParams = new WindowManager.LayoutParams(width, height, marginX, marginY, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, touchMode | touchFlags, PixelFormat.TRANSLUCENT);
            } else if (resizeParam == 0) {
                touchFlags = 0;
                if (Build.VERSION.SDK_INT < 26) layoutParams = new WindowManager.LayoutParams(width, height, marginX, marginY, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, touchMode | touchFlags, PixelFormat.TRANSLUCENT);
                else layoutParams = new WindowManager.LayoutParams(width, height, marginX, marginY, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, touchMode | touchFlags, PixelFormat.TRANSLUCENT);
            }
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        }
        //Load saved layout
        else {
            //Use saved X, Y value
            layoutParams.x = savedX;
            layoutParams.y = savedY;
            //Use saved width value
            layoutParams.width = savedWidth;
            //Resize ratio
            if (keepAspect) {
                savedHeight = (int) ((savedWidth) / aspectRatio + headerHeight);
            }
            //Use saved height value
            layoutParams.height = savedHeight;
        }
        //----------------------------------------------------------------
        fullScreen = false;
        windowOpen = false;
        addWindow();
    }

    /**
     * Returns the state of the configured full screen mode.
     */
    public boolean IsFullScreen() {
        return fullScreen;
    }

    /**
     * Returns True if the root panel is initialized and still tagged.
     */
    public boolean IsInitialized() {
        return rootPanel.IsInitialized() && !rootPanel.getTag().toString().isEmpty();
    }

    /**
     * Returns whether the overlay window is open.
     */
    public boolean IsOpen() {
        return windowOpen;
    }

    /**
     *  Dynamically change notification message.
     */
    public void SetNotificationText(String text) {
        notificationText = text;
    }

    /**
     * Sets the position of the window as an x and y value in pixels.
     */
    public void SetPosition(int x, int y) {
        layoutParams.x = x;
        layoutParams.y = y;
        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
    }

    /**
     * Sets the size of the layout dynamically
     */
    public void SetSize(int width, int height) {
        layoutParams.width = width;
        layoutParams.height = height;
        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
    }

    /**
     * Launches the given activity
     */
    public void StartActivity(Object target1) {
        try {
            Intent startIntent = Common.getComponentIntent(ba, target1);
            BA processBA = null;
            if (ba.sharedProcessBA.activityBA != null) { processBA = ba.sharedProcessBA.activityBA.get(); }
            if (processBA != null) {
                startIntent.addFlags(131072);
                PendingIntent pendingIntent = PendingIntent.getActivity(processBA.context, 0, startIntent, 0);
                pendingIntent.send();
            } else {
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(ba.context, 0, startIntent, 0);
                pendingIntent.send();
            }
        } catch (Exception er) {
            ba.raiseEvent(rootPanel, tagPrefix + decryptString(29784, -13535), er.getMessage());
        }
    }

    /**
     * Starts the given service
     */
    public void StartService(Object target1) {
        try {
            Intent startIntent = Common.getComponentIntent(ba, target1);
            ba.context.startService(startIntent);
        } catch (ClassNotFoundException e) {
            ba.raiseEvent(rootPanel, tagPrefix + decryptString(29823, 15407), e.getMessage());
        }
    }

    /**
     * Returns the height of the status bar in pixels as an int.
     */
    public int StatusBarHeight() {
        if (fullScreen && (!fullScreen || !isPortrait())) {
            return 0;
        }
        return (Build.VERSION.SDK_INT <= 23) ? (int)(25 * density) : (int)(24 * density);
    }

    /**
     * Stops the given service
     */
    public void StopService(Object target1) {
        try {
            Intent stopIntent = Common.getComponentIntent(ba, target1);
            ba.context.stopService(stopIntent);
        } catch (ClassNotFoundException e) {
            ba.raiseEvent(rootPanel, tagPrefix + decryptString(29823, 15407), e.getMessage());
        }
    }

    /**
     * Adds the resize corner.
     */
    public void addCorner(int width, int height) {
        cornerPanel.Initialize(ba, "");
        cornerPanel.setTag(decryptString(29726, 16340));
        cornerPanel.SetBackgroundImage(loadAssetBitmap(iconBase + decryptString(29804, -19388)));
        rootPanel.AddView(cornerPanel.getObject(), rootPanel.getWidth() - width, rootPanel.getHeight() - height, width, height);
        cornerPanel.getObject().setOnTouchListener(new CornerTouchListener(this));
    }

    /**
     * Adds a fullscreen controller to use on this overlay window.
     */
    public void addFullScreenController(int color, float elevation) {
        controllerPanel.Initialize(ba, "");
        controllerPanel.setTag(decryptString(29761, -20208));
        controllerPanel.setColor(color);
        try {
            controllerPanel.setElevation(elevation);
        } catch (Exception er) { }
        rootPanel.AddView(controllerPanel.getObject(), 0, 0, rootPanel.getWidth(), (int)(32 * density));
        controllerPanel.setVisible(false);
        //--------------------------------------------------------------------
        backButton.Initialize(ba, "");
        backButton.setTag(decryptString(29789, 13604));
        backButton.setGravity(Gravity.FILL);
        backButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29792, 5075)));
        backButton.setVisible(true);
        controllerPanel.AddView(backButton.getObject(), 0, 0, (int)(32 * density), (int)(32 * density));
        backButton.getObject().setOnClickListener(new BackClickListener(this));
        backButton.getObject().setOnLongClickListener(new BackLongClickListener(this));
        //--------------------------------------------------------------------
        titleLabel.Initialize(ba, "");
        titleLabel.setTag(decryptString(29813, -20872));
        titleLabel.setGravity(Gravity.CENTER_VERTICAL);
        titleLabel.setPadding(new int[]{2, 0, 0, 0});
        titleLabel.setTextColor(Color.rgb(255, 255, 255));
        titleLabel.setSingleLine(true);
        titleLabel.setEllipsize(decryptString(29714, -23795));
        titleLabel.setVisible(true);
        controllerPanel.AddView(titleLabel.getObject(), (int)(32 * density), 0, (int)(controllerPanel.getWidth() - 192 * density), (int)(32 * density));
        //--------------------------------------------------------------------
        aspectButton.Initialize(ba, "");
        aspectButton.setTag(decryptString(29787, -15859));
        aspectButton.setGravity(Gravity.FILL);
        aspectButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29711, 4064)));
        aspectButton.setVisible(true);
        controllerPanel.AddView(aspectButton.getObject(), (int)(controllerPanel.getWidth() - 160 * density), 0, (int)(32 * density), (int)(32 * density));
        aspectButton.getObject().setOnClickListener(new AspectClickListener(this));
        aspectButton.getObject().setOnLongClickListener(new AspectLongClickListener(this));
        //--------------------------------------------------------------------
        speedButton.Initialize(ba, "");
        speedButton.setTag(decryptString(29772, 3541));
        speedButton.setGravity(Gravity.FILL);
        speedButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29765, -6850)));
        speedButton.setVisible(true);
        controllerPanel.AddView(speedButton.getObject(), (int)(controllerPanel.getWidth() - 125 * density), 0, (int)(32 * density), (int)(32 * density));
        speedButton.getObject().setOnClickListener(new SpeedClickListener(this));
        speedButton.getObject().setOnLongClickListener(new SpeedLongClickListener(this));
        //--------------------------------------------------------------------
        resolutionButton.Initialize(ba, "");
        resolutionButton.setTag(decryptString(29707, -13059));
        resolutionButton.setGravity(Gravity.FILL);
        resolutionButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29779, -26850)));
        resolutionButton.setVisible(true);
        controllerPanel.AddView(resolutionButton.getObject(), (int)(controllerPanel.getWidth() - 90 * density), 0, (int)(32 * density), (int)(32 * density));
        resolutionButton.getObject().setOnClickListener(new ResolutionClickListener(this));
        resolutionButton.getObject().setOnLongClickListener(new ResolutionLongClickListener(this));
        //--------------------------------------------------------------------
        fullscreenIcon = loadAssetBitmap(iconBase + decryptString(29820, 10064));
        normalIcon = loadAssetBitmap(iconBase + decryptString(29724, 9768));
        //--------------------------------------------------------------------
        playPauseButton.Initialize(ba, "");
        playPauseButton.setTag(decryptString(29810, 995));
        playPauseButton.setGravity(Gravity.FILL);
        //--------------------------------------------------------------------
        if( resizeEnabled ) {
            playPauseButton.setBitmap(fullscreenIcon);
        } else {
            playPauseButton.setBitmap(normalIcon);
        }
        //--------------------------------------------------------------------
        playPauseButton.setVisible(true);
        controllerPanel.AddView(playPauseButton.getObject(), (int)(controllerPanel.getWidth() - 55 * density), 0, (int)(32 * density), (int)(32 * density));
        playPauseButton.getObject().setOnClickListener(new PlayPauseClickListener(this));
        playPauseButton.getObject().setOnLongClickListener(new PlayPauseLongClickListener(this));
        //--------------------------------------------------------------------
        moreButton.Initialize(ba, "");
        moreButton.setTag(decryptString(29801, 20444));
        moreButton.setGravity(Gravity.FILL);
        moreButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29821, -24531)));
        moreButton.setVisible(true);
        controllerPanel.AddView(moreButton.getObject(), (int)(controllerPanel.getWidth() - 20 * density), 0, (int)(20 * density), (int)(32 * density));
        moreButton.getObject().setOnClickListener(new MoreButtonClickListener(this));
        moreButton.getObject().setOnLongClickListener(new MoreButtonLongClickListener(this));
    }

    /**
     * Adds a header to use on this overlay window.
     */
    public void addHeaderBar(int height, int color, float elevation) {
        headerHeight = height;
        layoutParams.height = layoutParams.height + height;
        savedHeight = savedHeight + height;
        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
        if(cornerPanel.IsInitialized()) { cornerPanel.SetLayout(rootPanel.getWidth() - cornerPanel.getWidth(), rootPanel.getHeight() - cornerPanel.getHeight(), cornerPanel.getWidth(), cornerPanel.getHeight()); }
        //--------------------------------------------------------------------
        headerPanel.Initialize(ba, "");
        headerPanel.setTag(decryptString(29809, -27592));
        headerPanel.setColor(color);
        try {
            headerPanel.setElevation(elevation);
        } catch (Exception er) { }
        rootPanel.AddView(headerPanel.getObject(), 0, 0, rootPanel.getWidth(), height);
        headerPanel.setVisible(!fullScreen);
        //--------------------------------------------------------------------
        headerLabel.Initialize(ba, "");
        headerLabel.setTag(decryptString(29717, 4990));
        headerLabel.setVisible(false);
        headerPanel.AddView(headerLabel.getObject(), 0, 0, headerPanel.getWidth(), headerPanel.getHeight());
        //--------------------------------------------------------------------
        headerLeftButton.Initialize(ba, "");
        headerLeftButton.setTag(decryptString(29716, -16064));
        headerLeftButton.setGravity(Gravity.FILL);
        headerLeftButton.setVisible(false);
        headerPanel.AddView(headerLeftButton.getObject(), 0, 0, 0, 0);
        headerLeftButton.getObject().setOnClickListener(new HeaderLeftClickListener(this));
        headerLeftButton.getObject().setOnLongClickListener(new HeaderLeftLongClickListener(this));
        //--------------------------------------------------------------------
        headerRightButton.Initialize(ba, "");
        headerRightButton.setTag(decryptString(29806, 29502));
        headerRightButton.setGravity(Gravity.FILL);
        headerRightButton.setVisible(false);
        headerPanel.AddView(headerRightButton.getObject(), 0, 0, 0, 0);
        headerRightButton.getObject().setOnClickListener(new HeaderRightClickListener(this));
        headerRightButton.getObject().setOnLongClickListener(new HeaderRightLongClickListener(this));
    }

    /**
     * Adds a player to use on this overlay window.
     */
    public void addPlayer(int color) {
        playerView.initialize2(ba, "");
        playerView.TouchListener(new PlayerTouchListener(this));
        rootPanel.AddView((View)playerView.getObject(), 0, (int)(headerHeight), rootPanel.getWidth(), (int)(rootPanel.getHeight() - headerHeight));
        playerView.setUseController(false);
        playerView.SetResizeMode(resizeMode);
        //----------------------------------------------------------------
        loadingIndicator = (ProgressBar) playerView.findView(BA.applicationContext.getResources().getIdentifier(decryptString(29812, -7756), decryptString(29702, -12481), BA.packageName));
        loadingIndicator.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        //----------------------------------------------------------------
        contentPanel.Initialize(ba, "");
        rootPanel.AddView(contentPanel.getObject(), 0, rootPanel.getHeight(), rootPanel.getWidth(), (int)(rootPanel.getHeight() - headerHeight));
        contentPanel.setVisible(false);
        ba.raiseEvent(ba.context, tagPrefix + decryptString(29727, 22198), false);
        //----------------------------------------------------------------
        dimPanel.Initialize(ba, "");
        dimPanel.setVisible(false);
        ba.raiseEvent(ba.context, tagPrefix + decryptString(29697, -4564), false);
        rootPanel.AddView(dimPanel.getObject(), 0, 0, rootPanel.getWidth(), rootPanel.getHeight());
        dimPanel.getObject().setOnTouchListener(new DimTouchListener(this));
    }

    /**
     * Adds the volume and brightness touch panels and the center indicator.
     */
    public void addVolumeBrightness() {
        volumePanel.Initialize(ba, "");
        volumePanel.setTag(decryptString(29822, -27566));
        volumePanel.setVisible(true);
        rootPanel.AddView(volumePanel.getObject(), (int)(rootPanel.getWidth() - 30 * density), 0, (int)(30 * density), rootPanel.getHeight());
        volumePanel.getObject().setOnTouchListener(new VolumeBrightnessTouchListener(this));

        brightnessPanel.Initialize(ba, "");
        brightnessPanel.setTag(decryptString(29815, 16545));
        brightnessPanel.setVisible(true);
        rootPanel.AddView(brightnessPanel.getObject(), 0, volumePanel.getTop(), volumePanel.getWidth(), volumePanel.getHeight());
        brightnessPanel.getObject().setOnTouchListener(new EdgeTouchListener(this));

        centerPanel.Initialize(ba, "");
        centerPanel.setTag(decryptString(29783, -9939));
        ColorDrawable rect = new ColorDrawable();
        rect.Initialize2(Color.argb(100, 0, 0, 0), (int)(500 * density), (int)(2 * density), Color.argb(100, 255, 255, 255));
        centerPanel.setBackground(rect.getObject());
        centerPanel.setVisible(false);
        rootPanel.AddView(centerPanel.getObject(), (int)((rootPanel.getWidth() - 80 * density) / 2), (int)((rootPanel.getHeight() - 80 * density) / 2), (int)(80 * density), (int)(80 * density));

        centerIconBack.Initialize(ba, "");
        centerIconBack.setBitmap(loadAssetBitmap(iconBase + decryptString(29721, 26535)));
        centerIconBack.setGravity(Gravity.FILL);
        centerIconBack.setVisible(false);
        centerPanel.AddView(centerIconBack.getObject(), (int)(centerPanel.getWidth() - 30 * density) / 2, (int)((centerPanel.getHeight() - 65 * density) / 2), (int)(30 * density), (int)(30 * density));

        centerIconForward.Initialize(ba, "");
        centerIconForward.setBitmap(loadAssetBitmap(iconBase + decryptString(29708, 29825)));
        centerIconForward.setGravity(Gravity.FILL);
        centerIconForward.setVisible(false);
        centerPanel.AddView(centerIconForward.getObject(), (int)(centerPanel.getWidth() - 30 * density) / 2, (int)((centerPanel.getHeight() - 65 * density) / 2), (int)(30 * density), (int)(30 * density));

        centerIconNormal.Initialize(ba, "");
        centerIconNormal.setBitmap(loadAssetBitmap(iconBase + decryptString(29814, -7896)));
        centerIconNormal.setGravity(Gravity.FILL);
        centerIconNormal.setVisible(false);
        centerPanel.AddView(centerIconNormal.getObject(), (int)(centerPanel.getWidth() - 30 * density) / 2, (int)((centerPanel.getHeight() - 65 * density) / 2), (int)(30 * density), (int)(30 * density));

        centerIconFit.Initialize(ba, "");
        centerIconFit.setBitmap(loadAssetBitmap(iconBase + decryptString(29768, 21592)));
        centerIconFit.setGravity(Gravity.FILL);
        centerIconFit.setVisible(false);
        centerPanel.AddView(centerIconFit.getObject(), (int)(centerPanel.getWidth() - 30 * density) / 2, (int)((centerPanel.getHeight() - 65 * density) / 2), (int)(30 * density), (int)(30 * density));

        centerIconFill.Initialize(ba, "");
        centerIconFill.setBitmap(loadAssetBitmap(iconBase + decryptString(29816, 5951)));
        centerIconFill.setGravity(Gravity.FILL);
        centerIconFill.setVisible(false);
        centerPanel.AddView(centerIconFill.getObject(), (int)(centerPanel.getWidth() - 30 * density) / 2, (int)((centerPanel.getHeight() - 65 * density) / 2), (int)(30 * density), (int)(30 * density));

        centerLabel.Initialize(ba, "");
        centerLabel.setTextColor(Color.WHITE);
        centerLabel.setTextSize(25);
        centerLabel.setGravity(Gravity.CENTER);
        centerLabel.setText(decryptString(29725, 3668));
        centerPanel.AddView(centerLabel.getObject(), 0, centerIconBack.getHeight() + centerIconBack.getTop(), centerPanel.getWidth(), (int)(30 * density));
    }

    /**
     * Brings the initialized elements to the front in a fixed order.
     */
    public void bringToFront() {
        if(contentPanel.IsInitialized()) {
            contentPanel.BringToFront();
        }

        if(playerView.IsInitialized()) {
            playerView.BringToFront();
        }

        if(volumePanel.IsInitialized()) {
            volumePanel.BringToFront();
        }

        if(brightnessPanel.IsInitialized()) {
            brightnessPanel.BringToFront();
        }

        if(centerPanel.IsInitialized()) {
            centerPanel.BringToFront();
        }

        if(headerPanel.IsInitialized()) {
            headerPanel.BringToFront();
        }

        if(controllerPanel.IsInitialized()) {
            controllerPanel.BringToFront();
        }

        if(cornerPanel.IsInitialized()) {
            cornerPanel.BringToFront();
        }
    }

    /**
     * Cancels the notification if notifications are enabled.
     */
    public void cancelNotification() {
        try {
            if (notificationManager == null) { return; }

            if(!notifyEnabled) { return; }
            else { notificationManager.cancel(1); }
        }
        catch (final Exception ex) { return; }
    }

    /**
     * Update header label if this element was properly initialized
     */
    public void changeHeaderText(String text) {
        if(headerLabel.IsInitialized()) {
            headerLabel.setText(text);
        }
    }

    /**
     * Change button speed icon if this element was properly initialized
     */
    public void changePlaySpeedIcon(String icon) {
        if(speedButton.IsInitialized()) {
            speedButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29747, 13416) + icon + decryptString(29795, -17080)));
        }
    }

    /**
     * Change button resolution icon if this element was properly initialized
     */
    public void changeResolutionIcon(String res) {
        currentResolution = res;
        if(resolutionButton.IsInitialized()) {
            if(res.contains(decryptString(29774, 15247)) || res.contains(decryptString(29807, 15794)) || res.contains(decryptString(29797, 591)) || res.contains(decryptString(29786, 13343)) || res.contains(decryptString(29793, 1187)) || res.contains(decryptString(29710, -11068)) ||
                    res.contains(decryptString(29811, 28486)) || res.contains(decryptString(29782, -29477)) || res.contains(decryptString(29775, -28256)) || res.contains(decryptString(29764, 416)) || res.contains(decryptString(29798, -14670)) || res.contains(decryptString(29700, 25737))) {
                resolutionButton.setBitmap(loadAssetBitmap(iconBase + "" + res + decryptString(29723, 28358)));
            } else {
                if(res.toLowerCase().contains(decryptString(29770, -27214))) {
                    resolutionButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29715, 9120)));
                } else if(res.toLowerCase().contains(decryptString(29699, 12226))) {
                    resolutionButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29705, 5762)));
                } else {
                    resolutionButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29719, 10447)));
                }
            }
        }
    }

    public boolean checkOverlayPermission(BA ba) {
        boolean ok = true;
        if (Build.VERSION.SDK_INT >= 23)
            ok = Settings.canDrawOverlays(ba.context);
        return ok;
    }

    /**
     * Close operations for overlay window
     */
    public void closeOverlayWindow() {
        try {
            if(IsInitialized()) {
                ba.raiseEvent(rootPanel, tagPrefix + decryptString(29785, 27653));
                cancelNotification();
                StopService(serviceTarget);
                setScreenBrightness(-1);
                setKeepScreenOn(false);
                Close();
                rootPanel.setTag("");
                windowOpen = false;
                fullScreen = false;
            }
        } catch (Exception er) { }
    }

    /**
     * Allows developers to enable the resizing and zooming feature
     */
    public void enableResize(boolean resize, boolean keepAspectRatio, float scaleAfter, float minRatio, boolean disableResizing) {
        resizable = resize;
        keepAspect = keepAspectRatio;
        resizeThreshold = scaleAfter;
        resizeMinRatio = minRatio;
        resizeEnabled = disableResizing;
    }

    /**
     * Returns you to floating from full-screen
     */
    public void floatingScreenMode() {
        if(!IsInitialized()) return;

        if(!windowOpen) {
            ba.raiseEvent(rootPanel, tagPrefix + decryptString(29818, 28501), (int)headerHeight, layoutParams.x, layoutParams.y, layoutParams.width, layoutParams.height);
            rootPanel.setVisible(true);
            windowOpen = true;
            showNotification();
            setScreenBrightness(-1);

            if(brightnessPanel.IsInitialized()) {
                brightnessPanel.setVisible(false);
            }

            hideFullScreenController();
            relayoutViews();
        }

        if(fullScreen) {
            fullScreen = false;
            if(savedX < 0) { savedX = 0; }
            if(savedX > getDisplaySize()[0] - savedWidth) { savedX = getDisplaySize()[0] - savedWidth; }
            if(savedY < 0) { savedY = 0; }
            if(savedY > getDisplaySize()[1] - savedHeight) { savedY = getDisplaySize()[1] - savedHeight; }

            layoutParams.x = savedX;
            layoutParams.y = savedY;
            layoutParams.width = savedWidth;
            //Resize ratio
            if (keepAspect) { savedHeight = (int) ((savedWidth) / aspectRatio + headerHeight); }

            layoutParams.height = savedHeight;

            ba.raiseEvent(rootPanel, tagPrefix + decryptString(29796, 11786), (int)headerHeight, layoutParams.x, layoutParams.y, layoutParams.width, layoutParams.height);

            windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
            setScreenBrightness(-1);

            if(brightnessPanel.IsInitialized()) {
                brightnessPanel.setVisible(false);
            }

            hideFullScreenController();
            relayoutViews();
            setKeepScreenOn(false);
        }
    }

    /**
     * Activates full-screen mode
     */
    public void fullScreenMode(boolean openActivity) {
        if(!IsInitialized()) return;

        if(!windowOpen) {
            rootPanel.setVisible(true);
            windowOpen = true;
            showNotification();
        }

        if(!fullScreen) {
            fullScreen = true;

            if(openActivity) {
                StartActivity(activityTarget);
            }

            savedX = layoutParams.x;
            savedY = layoutParams.y;
            savedWidth = layoutParams.width;
            savedHeight = layoutParams.height;

            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = getDisplaySize()[0];
            layoutParams.height = getDisplaySize()[1] - StatusBarHeight();

            ba.raiseEvent(rootPanel, tagPrefix + decryptString(29706, -1663), (int)headerHeight, layoutParams.x, layoutParams.y, layoutParams.width, layoutParams.height);

            windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
            setScreenBrightness(dimBrightness);

            if(brightnessPanel.IsInitialized()) {
                brightnessPanel.setVisible(true);
            }

            hideFullScreenController();
            relayoutViews();
            setKeepScreenOn(true);
        }
    }

    /**
     * Returns the content panel, or null if it was not added
     */
    public PanelWrapper getContentPanel() {
        if(contentPanel.IsInitialized()) {
            return contentPanel;
        } else {
            return null;
        }
    }

    /**
     * Returns string current resolution
     */

    public String getCurrentResolution() {
        return currentResolution;
    }
    /**
     * Returns screen element display size
     */
    public int[] getDisplaySize() {
        int x, y;
        Display display = windowManager.getDefaultDisplay();
        if(Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);
            x = realMetrics.widthPixels;
            y = realMetrics.heightPixels;

        } else if(Build.VERSION.SDK_INT >= 14) {
            //reflection for the raw display size
            try {
                Method mGetRawH = Display.class.getMethod(decryptString(29791, -29102));
                x = (Integer) Display.class.getMethod(decryptString(29773, -24953)).invoke(display);
                y = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                x = display.getWidth();
                y = display.getHeight();
            }

        } else {
            x = display.getWidth();
            y = display.getHeight();
        }
        return new int[] { x , y};
    }

    /**
     * Returns floating window height
     */
    public int getHeight() {
        return layoutParams.height;
    }

    /**
     * Returns whether the screen is kept on
     */
    public boolean getKeepScreenOn() {
        return keepScreenFlags == WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    /**
     * Returns max volume
     */
    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Returns device orientation
     */
    public int getOrientation() {
        return windowManager.getDefaultDisplay().getOrientation();
    }

    /**
     * Returns the root panel
     */
    public PanelWrapper getPanel() {
        return rootPanel;
    }

    /**
     * Returns the player view
     */
    public ExoPlayerViewWrapper getPlayerView() {
        return playerView;
    }

    /**
     * Returns screen rotation
     */
    public int getRotation() {
        return windowManager.getDefaultDisplay().getRotation();
    }

    /**
     * Returns the screen brightness level of the window
     */
    public float getScreenBrightness() {
        return layoutParams.screenBrightness;
    }

    /**
     * Returns the screen height in pixels.
     */
    public int getScreenHeight() {
        return getDisplaySize()[1];
    }

    /**
     * Returns the screen width in pixels.
     */
    public int getScreenWidth() {
        return getDisplaySize()[0];
    }

    /**
     * Returns the touch mode flags
     */
    public int getTouchMode() {
        return touchMode;
    }

    /**
     * Returns the visibility of this views panel.
     */
    public boolean getVisible() {
        return rootPanel.IsInitialized() ? rootPanel.getVisible() : false;
    }

    /**
     * Returns the current music stream volume
     */
    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Returns floating window width
     */
    public int getWidth() {
        return layoutParams.width;
    }

    /**
     * Returns floating window X local position
     */
    public int getX() {
        return layoutParams.x;
    }

    /**
     * Returns floating window Y local position
     */
    public int getY() {
        return layoutParams.y;
    }

    /**
     * Hides the full screen controller
     */
    public void hideFullScreenController() {
        showController = false;

        if(controllerPanel.IsInitialized()) {
            controllerPanel.setVisible(false);
        }

        if(playerView.IsInitialized()) {
            playerView.hideController();
        }
    }

    /**
     * Hides the loading icon.
     */
    public void hideLoadingIcon() {
        if(loadingIndicator != null) { loadingIndicator.setVisibility(View.GONE); }
    }

    public boolean isPortrait() {
        return (getScreenWidth() < getScreenHeight());
    }

    /**
     * Returns whether the screen is on
     */
    public boolean isScreenOn() {
        PowerManager pm = (PowerManager) ba.context.getSystemService(decryptString(29794, 29598));
        return (Build.VERSION.SDK_INT < 20) ? pm.isScreenOn() : pm.isInteractive();
    }

    public boolean isShowController() {
        return showController;
    }

    /**
     * Builds the ongoing notification that opens the service
     */
    public Notification returnNotification() {
        Notification result = null;
        try {
            notificationManager = (NotificationManager) ba.context.getSystemService(decryptString(29778, 24468));
            Intent startIntent = Common.getComponentIntent(ba, serviceTarget);
            startIntent.setAction(decryptString(29701, -18438));
            PendingIntent pendingIntent = PendingIntent.getService(ba.context, 0, startIntent, 0);
            final CharSequence contentTitle = BA.applicationContext.getPackageManager().getApplicationLabel(ba.context.getApplicationInfo());
            if(Build.VERSION.SDK_INT >= 26) {
                String notifyID = BA.packageName;
                CharSequence notifyName = BA.packageName;

                NotificationChannel mChannel = new NotificationChannel(notifyID, notifyName, NotificationManager.IMPORTANCE_LOW);
                // Configure the notification channel.
                mChannel.enableLights(false);
                mChannel.enableVibration(false);
                notificationManager.createNotificationChannel(mChannel);
                result = new Notification.Builder(ba.context, notifyID)
                        .setPriority(Notification.PRIORITY_LOW)
                        .setSmallIcon(ba.context.getApplicationInfo().icon)
                        .setContentTitle(contentTitle)
                        .setContentText(notificationText)
                        .setOngoing(true)
                        .setContentIntent(pendingIntent)
                        .build();
            } else {
                result = new Notification.Builder(ba.context)
                        .setPriority(Notification.PRIORITY_LOW)
                        .setSmallIcon(ba.context.getApplicationInfo().icon)
                        .setContentTitle(contentTitle)
                        .setContentText(notificationText)
                        .setOngoing(true)
                        .setContentIntent(pendingIntent)
                        .build();
            }
        } catch (Exception er) {
            ba.raiseEvent(ba.context, tagPrefix + decryptString(29713, 25725), er.getMessage());
            result = null;
        }
        return result;
    }

    /**
     * Shows the header command buttons
     */
    public void setHeaderCommand(boolean left, boolean right, boolean show) {
        headerCommand = show;

        if(headerRightButton.IsInitialized() && right) {
            headerRightButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29781, -6104)));
            headerRightButton.SetLayout((int)(headerPanel.getWidth() - headerHeight), 0, (int)headerHeight, (int)headerHeight);
            headerRightButton.setVisible(true);
            headerCommandShown = true;
        }

        if(headerLeftButton.IsInitialized() && left) {
            headerLeftButton.setBitmap(loadAssetBitmap(iconBase + decryptString(29800, 10422)));
            if(!headerCommandShown) {
                headerLeftButton.SetLayout((int)(headerPanel.getWidth() - headerHeight), 0, (int)headerHeight, (int)headerHeight);
            } else if(headerCommandShown) {
                headerLeftButton.SetLayout((int)(headerPanel.getWidth() - (headerHeight * 2 + 5 * density)), 0, (int)(headerHeight), (int)(headerHeight));
            }
            headerLeftButton.setVisible(true);
        }
    }

    /**
     * Allows you to set additional text for the header
     */
    public void setHeaderText(String text, int color, int size, Typeface style, int vtAlign, int[] padding) {
        if(headerLabel.IsInitialized()) {
            headerLabel.setPadding(padding);
            headerLabel.setTextColor(color);
            headerLabel.setText(text);
            headerLabel.setTextSize(size);
            headerLabel.setGravity(vtAlign);
            headerLabel.setTypeface(style);
            headerLabel.setSingleLine(true);
            headerLabel.setEllipsize(decryptString(29808, -15309));
            headerLabel.setVisible(true);
        }
    }

    /**
     * Sets the height of the window
     */
    public void setHeight(int height) {
        layoutParams.height = height;
        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
    }

    /**
     * Sets whether the screen is kept on
     */
    public void setKeepScreenOn(boolean keep) {
        if(keep) {
            keepScreenFlags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        } else {
            keepScreenFlags = 0;
        }
        applyLayoutFlags();
    }


    /**
     * Sets the player shown by the player view
     */
    public void setPlayer(ExoPlayerWrapper player) {
        playerView.setPlayer(player);
    }

    /**
     * Sets the brightness level of the window
     */
    public void setScreenBrightness(float brightness) {
        if(brightness >= 0) { dimBrightness = brightness; }
        if(brightness != -2) {
            layoutParams.screenBrightness = brightness;
        } else {
            layoutParams.screenBrightness = 0.0f;
        }
        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
    }

    /**
     * Sets the requested orientation of the current activity
     */
    public void setScreenOrientation(int orientation) {
        ba.sharedProcessBA.activityBA.get().activity.setRequestedOrientation(orientation);
    }

    /**
     * Sets the touch mode flags
     */
    public void setTouchMode(int mode) {
        touchMode = mode;
        applyLayoutFlags();
    }

    /**
     * Set title controller exoplayer
     */
    public void setVideoTitle(String title) {
        titleLabel.setText(title);
    }

    /**
     * Set the value of the visibility of the elements
     */
    public void setVisible(boolean visible) {
        if(rootPanel.IsInitialized()) {
            rootPanel.setVisible(visible);
        }
    }

    /**
     * Sets the music stream volume
     */
     public void setVolume(int volumeLevel) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
    }

    /**
     * Sets the width of the window
     */
    public void setWidth(int width) {
        layoutParams.width = width;
        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
    }

    /**
     * Sets the left margin of the window in pixels
     */
    public void setX(int x) {
        layoutParams.x = x;
        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
    }

    /**
     * Sets the top margin of the window in pixels
     */
    public void setY(int y) {
        layoutParams.y = y;
        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
    }

    /**
     * Sets whether the content panel is shown beside the player in landscape
     */
    public void showExpandViewOnLandscape(boolean expand) {
        expandOnLandscape = expand;
    }

    public void showFullScreenController(long duration) {
        showController = true;

        if(controllerPanel.IsInitialized()) {
            controllerPanel.setVisible(true);
        }

        if(playerView.IsInitialized()) {
            playerView.showController();
        }

        new FullScreenHideTimer(this, duration, duration).start();
    }

    /**
     * Shows the loading icon.
     */
    public void showLoadingIcon() {
        if(loadingIndicator != null) { loadingIndicator.setVisibility(View.VISIBLE); }
    }

    /**
     * Shows the play speed, boost and equalizer menu
     */
    public void showMoreMenu(int playSpeedValue, short boostValue, short equalizerValue, int audioSessionId, String playSpeedText, String boostText, String equalizerText) {
        PopupMenu popupMenu = new PopupMenu(ba.context, moreButton.getObject());

        if(Build.VERSION.SDK_INT >= 19){
            SubMenu subMenuSpeed = popupMenu.getMenu().addSubMenu(0, -1, 0, playSpeedText);
            for (int i = 0; i <= 20; i++) {
                if(playSpeedValue == i * 100) {
                    SpannableString s = new SpannableString(decryptString(29744, 19583) + i + decryptString(29803, 28797) + decryptString(29788, -16709));
                    s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
                    subMenuSpeed.add(0, i, 0, s);
                } else {
                    subMenuSpeed.add(0, i, 0, i + decryptString(29777, -28024));
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 9) {
            SubMenu subMenu = popupMenu.getMenu().addSubMenu(1, -1, 0, boostText);
            for (int i = 0; i <= 10; i++) {
                if(boostValue == i * 100) {
                    SpannableString s = new SpannableString(decryptString(29712, -24913) + i + decryptString(29722, 7840));
                    s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
                    subMenu.add(1, i, 0, s);
                } else {
                    subMenu.add(1, i, 0, String.valueOf(i));
                }
            }
            //----------------------------------------------------------------------------
            try {
                SubMenu sub = popupMenu.getMenu().addSubMenu(2, -1, 0, equalizerText);
                Equalizer eq = new Equalizer(0, audioSessionId);
                for (int i = 0; i < eq.getNumberOfPresets(); i++) {
                    if(equalizerValue == i) {
                        SpannableString s = new SpannableString(decryptString(29712, -24913) + eq.getPresetName((short) i) + decryptString(29722, 7840));
                        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
                        sub.add(2, i, 0, s);
                    } else {
                        sub.add(2, i, 0, eq.getPresetName((short) i));
                    }
                }
                eq.release();
            } catch (Exception er) { }
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this));
        popupMenu.show();
    }

    /**
     * Shows the notification if a service is set and notifications are enabled
     */
    public void showNotification() {
        if((serviceTarget != null) && notifyEnabled) {
            // Built first so that the notification manager is obtained before it is used
            Notification notification = returnNotification();
            if (notification != null) notificationManager.notify(1, notification);
        }
    }

    /**
     * Shows manage overlay permission settings window
     */
    public void showOverlayPermissionSetting(BA ba) {
        IntentWrapper i = new IntentWrapper();
        i.Initialize(decryptString(29819, -14747),
                decryptString(29766, -23508) + ba.context.getPackageName());
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i.getObject());
    }

    /**
     * Shows or hides the root panel and raises an event
     */
    public void showOverlayWindow(boolean fullView) {
        if(rootPanel.IsInitialized()) {
            rootPanel.setVisible(fullView);
        }

        ba.raiseEvent(rootPanel, tagPrefix + decryptString(29698, -5949), fullView);
    }

    public void showResolutionDialog(String[] items) {
        PopupMenu popupMenu = new PopupMenu(ba.context, resolutionButton.getObject());
        for (int i = 0; i < items.length; i++) {
            popupMenu.getMenu().add(0, i, 0, items[i]);
        }
        popupMenu.setOnMenuItemClickListener(new ResolutionMenuItemClickListener(this));
        popupMenu.show();
    }

    /**
     * Show view DimPanel if this element was properly initialized
     */
    public void showSaveEnergy(Boolean state) {
        if(dimPanel.IsInitialized()) {
            dimPanel.setVisible(state);
            dimPanel.setColor(Color.argb(128, 0, 0, 0));
            dimPanel.BringToFront();

            if(state) {
                setScreenBrightness(-2);
            } else {
                setScreenBrightness(dimBrightness);
            }
        }
    }

    /**
     * Recomputes the full screen layout
     */
    public void updateFullScreenMode() {
        if(!IsInitialized() || !fullScreen) {
            return;
        }

        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = getDisplaySize()[0];
        layoutParams.height = getDisplaySize()[1] - StatusBarHeight();

        ba.raiseEvent(rootPanel, tagPrefix + decryptString(29790, 22805), (int)headerHeight, layoutParams.x, layoutParams.y, layoutParams.width, layoutParams.height);

        windowManager.updateViewLayout(rootPanel.getObject(), layoutParams);
        relayoutViews();
    }

    public void Close() {
        if (screenReceiver != null) {
            windowManager.removeView(rootPanel.getObject());
            windowOpen = false;
            BA.applicationContext.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }
    public int GetResourceId(String resType, String resName) { return BA.applicationContext.getResources().getIdentifier(resName, resType, BA.packageName); }
    public View GetView(BA ba, String viewID) { return ba.activity.findViewById(GetResourceId(decryptString(29771, -29019), viewID)); }
    public void HomeScreen() {
        Intent startMain = new Intent(decryptString(29709, -21617));
        startMain.addCategory(decryptString(29817, -25283));
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(startMain);
    }

    // Builds the encoded string table and obtains the window manager
    static {
        String[] table = new String[99];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\f';
        int offset = -1;
        outer: while (true) {
            int start = offset + 1;
            String chunk = data.substring(start, start + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        if (charCount <= pos) {
                            String decoded = new String(chars).intern();
                            int nextCount;
                            int next;
                            switch (stage) {
                                case 0:
                                    nextCount = count + 1;
                                    table[count] = decoded;
                                    next = start + chunkLength;
                                    if (next < dataLength) {
                                        chunkLength = data.charAt(next);
                                        break;
                                    }
                                    encodedStrings = table;
                                    decodedStrings = new String[99];
                                    windowManager = (WindowManager) BA.applicationContext.getSystemService(decryptString(29762, -8697));
                                    break outer;
                                default:
                                    nextCount = count + 1;
                                    table[count] = decoded;
                                    offset = start + chunkLength;
                                    if (offset < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        count = nextCount;
                                        continue outer;
                                    }
                                    data = "";
                                    dataLength = "".length();
                                    chunkLength = '\u0007';
                                    next = -1;
                                    break;
                            }
                            start = next + 1;
                            chunk = data.substring(start, start + chunkLength);
                            count = nextCount;
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int step = pos;
                    char[] target = chars;
                    while (true) {
                        char ch = target[pos];
                        int mask;
                        switch (step % 7) {
                            case 0: mask = 10; break;
                            case 1: mask = 42; break;
                            case 2: mask = 64; break;
                            case 3: mask = 23; break;
                            case 4: mask = 33; break;
                            case 5: mask = 33; break;
                            default: mask = 110; break;
                        }
                        target[pos] = (char) (mask ^ ch);
                        pos = step + 1;
                        if (charCount != 0) {
                            pending = 1;
                            break;
                        }
                        target = chars;
                        step = pos;
                        pos = charCount;
                    }
                }
            }
        }
    }
}
