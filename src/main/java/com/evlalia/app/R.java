package com.evlalia.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 2131034179;
        public static int widget_bite_bg = 2131034218;
        public static int widget_bite_ink = 2131034219;
        public static int widget_bite_muted = 2131034220;
    }

    public static final class drawable {
        private drawable() {}

        public static int bite_calor = 2131165264;
        public static int bite_cansado = 2131165265;
        public static int bite_celebrando = 2131165266;
        public static int bite_contento = 2131165267;
        public static int bite_dormido = 2131165268;
        public static int bite_empachado = 2131165269;
        public static int bite_enfadado = 2131165270;
        public static int bite_flaco = 2131165271;
        public static int bite_flojo = 2131165272;
        public static int bite_frio = 2131165273;
        public static int bite_gordito = 2131165274;
        public static int bite_hambriento = 2131165275;
        public static int bite_lluvia = 2131165276;
        public static int bite_nuevo = 2131165277;
        public static int bite_racha = 2131165278;
        public static int bite_saciado = 2131165279;
        public static int bite_zen = 2131165280;
        public static int ic_launcher_background = 2131165318;
        public static int ic_launcher_foreground = 2131165319;
        public static int splash = 2131165334;
        public static int widget_bite_bg = 2131165338;
    }

    public static final class id {
        private id() {}

        public static int bite_img = 2131230788;
        public static int bite_name = 2131230789;
        public static int bite_open = 2131230790;
        public static int bite_puff = 2131230791;
        public static int bite_racha = 2131230792;
        public static int bite_root = 2131230793;
        public static int bite_text = 2131230794;
        public static int zona_pat = 2131230940;
        public static int zona_poke = 2131230941;
        public static int zona_tickle = 2131230942;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
        public static int widget_bite = 2131427373;
        public static int widget_bite_small = 2131427374;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131492864;
        public static int ic_launcher_background = 2131492865;
        public static int ic_launcher_foreground = 2131492866;
        public static int ic_launcher_round = 2131492867;
    }

    public static final class raw {
        private raw() {}

        public static int keep = 2131558401;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131623964;
        public static int background_notification_description = 2131623965;
        public static int background_notification_title = 2131623966;
        public static int custom_url_scheme = 2131623994;
        public static int gcm_defaultSenderId = 2131624000;
        public static int google_api_key = 2131624001;
        public static int google_app_id = 2131624002;
        public static int google_crash_reporting_api_key = 2131624003;
        public static int google_storage_bucket = 2131624004;
        public static int package_name = 2131624069;
        public static int privacy_policy_url = 2131624070;
        public static int project_id = 2131624071;
        public static int title_activity_main = 2131624080;
        public static int widget_angry = 2131624083;
        public static int widget_bite_desc = 2131624084;
        public static int widget_pat = 2131624085;
        public static int widget_poke = 2131624086;
        public static int widget_tickle = 2131624087;
        public static int widget_wake = 2131624088;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131689477;
        public static int AppTheme_NoActionBar = 2131689478;
        public static int AppTheme_NoActionBarLaunch = 2131689479;
    }

    public static final class xml {
        private xml() {}

        public static int config = 2131820544;
        public static int file_paths = 2131820545;
        public static int widget_bite_info = 2131820546;
    }
}
