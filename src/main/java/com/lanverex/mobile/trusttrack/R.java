package com.lanverex.mobile.trusttrack;

/** Application resource IDs. */
public final class R {

    private R() { }

    public static final class drawable {
        private drawable() { }

        public static int rn_edit_text_material = 0x7f070065;
        public static int src_images_loginbackground = 0x7f070066;
        public static int src_images_logo = 0x7f070067;
    }

    public static final class id {
        private id() { }

        public static int et_url = 0x7f080000;
        public static int url_btn = 0x7f080001;
        public static int tv_error = 0x7f080002;
    }

    public static final class integer {
        private integer() { }

        public static int react_native_dev_server_port = 0x7f090004;
        public static int react_native_inspector_proxy_port = 0x7f090005;
    }

    public static final class layout {
        private layout() { }

        public static int activity_url = 0x7f0b0000;
    }

    public static final class mipmap {
        private mipmap() { }

        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_background = 0x7f0c0001;
        public static int ic_launcher_foreground = 0x7f0c0002;
        public static int ic_launcher_monochrome = 0x7f0c0003;
    }

    public static final class string {
        private string() { }

        public static int app_name = 0x7f0d001d;
        public static int pref_key_url = 0x7f0d001e;
    }

    public static final class style {
        private style() { }

        public static int AppTheme = 0x7f0e0007;
    }
}
