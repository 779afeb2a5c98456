package com.welmenia.media.update;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int versionchecklib_theme_color = 2131100308;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951680;
        public static final int versionchecklib_cancel = 2131953111;
        public static final int versionchecklib_check_new_version = 2131953112;
        public static final int versionchecklib_confirm = 2131953113;
        public static final int versionchecklib_download_apkname = 2131953114;
        public static final int versionchecklib_download_fail = 2131953115;
        public static final int versionchecklib_download_fail_retry = 2131953116;
        public static final int versionchecklib_download_finish = 2131953117;
        public static final int versionchecklib_download_progress = 2131953118;
        public static final int versionchecklib_downloading = 2131953119;
        public static final int versionchecklib_progress = 2131953120;
        public static final int versionchecklib_retry = 2131953121;
        public static final int versionchecklib_version_service_runing = 2131953122;
        public static final int versionchecklib_write_permission_deny = 2131953123;

        private string() {
        }
    }

    public static final class drawable {
        public static final int progressbar_horizontal = 2131231224;

        private drawable() {
        }
    }

    public static final class style {
        public static final int versionCheckLibvtransparentTheme = 2132017998;
        public static final int versioncheckLibAppTheme = 2132017999;

        private style() {
        }
    }

    public static final class xml {
        public static final int versionchecklib_file_paths = 2132148237;

        private xml() {
        }
    }

    public static final class layout {
        public static final int downloading_layout = 2131558620;

        private layout() {
        }
    }

    public static final class id {
        public static final int pb = 2131362781;
        public static final int tv_progress = 2131363344;
        public static final int versionchecklib_failed_dialog_cancel = 2131363421;
        public static final int versionchecklib_failed_dialog_retry = 2131363422;
        public static final int versionchecklib_loading_dialog_cancel = 2131363423;
        public static final int versionchecklib_version_dialog_cancel = 2131363424;
        public static final int versionchecklib_version_dialog_commit = 2131363425;

        private id() {
        }
    }
}
