package androidx.navigation.common;

public final class R {

    private R() {}

    public static final class attr {
        private attr() {}

        public static int action = 0x7f030002;
        public static int argType = 0x7f030039;
        public static int destination = 0x7f03014f;
        public static int enterAnim = 0x7f030183;
        public static int exitAnim = 0x7f03018b;
        public static int launchSingleTop = 0x7f030236;
        public static int mimeType = 0x7f0302cf;
        public static int nullable = 0x7f030303;
        public static int popEnterAnim = 0x7f03032d;
        public static int popExitAnim = 0x7f03032e;
        public static int popUpTo = 0x7f03032f;
        public static int popUpToInclusive = 0x7f030330;
        public static int popUpToSaveState = 0x7f030331;
        public static int restoreState = 0x7f030352;
        public static int route = 0x7f030358;
        public static int startDestination = 0x7f030394;
        public static int uri = 0x7f030464;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] NavAction = {
                 0x010100d0,
                 0x7f03014f,
                 0x7f030183,
                 0x7f03018b,
                 0x7f030236,
                 0x7f03032d,
                 0x7f03032e,
                 0x7f03032f,
                 0x7f030330,
                 0x7f030331,
                0x7f030352
        };
        public static int NavAction_android_id = 0x00000000;
        public static int NavAction_destination = 0x00000001;
        public static int NavAction_enterAnim = 0x00000002;
        public static int NavAction_exitAnim = 0x00000003;
        public static int NavAction_launchSingleTop = 0x00000004;
        public static int NavAction_popEnterAnim = 0x00000005;
        public static int NavAction_popExitAnim = 0x00000006;
        public static int NavAction_popUpTo = 0x00000007;
        public static int NavAction_popUpToInclusive = 0x00000008;
        public static int NavAction_popUpToSaveState = 0x00000009;
        public static int NavAction_restoreState = 0x0000000a;
        public static int[] NavArgument = {
                 0x01010003,
                 0x010101ed,
                0x7f030039,
                0x7f030303
        };
        public static int NavArgument_android_defaultValue = 0x00000001;
        public static int NavArgument_android_name = 0x00000000;
        public static int NavArgument_argType = 0x00000002;
        public static int NavArgument_nullable = 0x00000003;
        public static int[] NavDeepLink = {
                 0x010104ee,
                0x7f030002,
                0x7f0302cf,
                0x7f030464
        };
        public static int NavDeepLink_action = 0x00000001;
        public static int NavDeepLink_android_autoVerify = 0x00000000;
        public static int NavDeepLink_mimeType = 0x00000002;
        public static int NavDeepLink_uri = 0x00000003;
        public static int[] NavGraphNavigator = {
                0x7f030394
        };
        public static int NavGraphNavigator_startDestination = 0x00000000;
        public static int[] Navigator = {
                 0x01010001,
                 0x010100d0,
                0x7f030358
        };
        public static int Navigator_android_id = 0x00000001;
        public static int Navigator_android_label = 0x00000000;
        public static int Navigator_route = 0x00000002;
    }
}
