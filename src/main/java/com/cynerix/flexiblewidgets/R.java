package com.cynerix.flexiblewidgets;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int backgroundColorOnSwitchOff = 0x7f030047;
        public static int backgroundColorOnSwitchOn = 0x7f030048;
        public static int labelPosition = 0x7f030231;
        public static int showText = 0x7f030375;
        public static int speed = 0x7f030383;
        public static int strokeColorOnSwitchOff = 0x7f0303a4;
        public static int strokeColorOnSwitchOn = 0x7f0303a5;
        public static int strokeWidth = 0x7f0303a6;
        public static int textColorOnSwitchOff = 0x7f030407;
        public static int textColorOnSwitchOn = 0x7f030408;
        public static int textOff = 0x7f030415;
        public static int textOn = 0x7f030416;
        public static int thumbColorOnSwitchOff = 0x7f030424;
        public static int thumbColorOnSwitchOn = 0x7f030425;
    }

    public static final class id {
        private id() {}

        public static int left = 0x7f090124;
        public static int right = 0x7f0901a1;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] FlexibleSwitch = {
            0x01010095, 0x01010106, 0x010103ac, 0x7f030047, 0x7f030048,
            0x7f030231, 0x7f030375, 0x7f030383, 0x7f0303a4, 0x7f0303a5,
            0x7f0303a6, 0x7f030407, 0x7f030408, 0x7f030415, 0x7f030416,
            0x7f030424, 0x7f030425
        };
        public static int FlexibleSwitch_android_checked = 0x00000001;
        public static int FlexibleSwitch_android_fontFamily = 0x00000002;
        public static int FlexibleSwitch_android_textSize = 0x00000000;
        public static int FlexibleSwitch_backgroundColorOnSwitchOff = 0x00000003;
        public static int FlexibleSwitch_backgroundColorOnSwitchOn = 0x00000004;
        public static int FlexibleSwitch_labelPosition = 0x00000005;
        public static int FlexibleSwitch_showText = 0x00000006;
        public static int FlexibleSwitch_speed = 0x00000007;
        public static int FlexibleSwitch_strokeColorOnSwitchOff = 0x00000008;
        public static int FlexibleSwitch_strokeColorOnSwitchOn = 0x00000009;
        public static int FlexibleSwitch_strokeWidth = 0x0000000a;
        public static int FlexibleSwitch_textColorOnSwitchOff = 0x0000000b;
        public static int FlexibleSwitch_textColorOnSwitchOn = 0x0000000c;
        public static int FlexibleSwitch_textOff = 0x0000000d;
        public static int FlexibleSwitch_textOn = 0x0000000e;
        public static int FlexibleSwitch_thumbColorOnSwitchOff = 0x0000000f;
        public static int FlexibleSwitch_thumbColorOnSwitchOn = 0x00000010;
    }
}
