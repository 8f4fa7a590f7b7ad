package com.telvebex.app;

public final class R {
    private R() {}

    public static final class color {
        public static int teal = 2130837513;
        public static int teal_light = 2130837514;
        public static int gold = 2130837509;
        public static int cream = 2130837508;
        public static int ic_launcher_background = 2130837510;
        private color() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_round = 2131230721;
        private mipmap() {}
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 2130968583;
        public static int ic_logo_symbol = 2130968584;
        private drawable() {}
    }

    public static final class style {
        public static int Theme_TelveBex = 2131361802;
        private style() {}
    }

    public static final class string {
        public static int app_name = 2131296257;
        public static int director_badge = 2131296279;
        public static int nav_home = 2131296358;
        public static int nav_services = 2131296360;
        public static int nav_products = 2131296359;
        public static int nav_team = 2131296361;
        public static int nav_contact = 2131296357;
        public static int contact_tab_appointment = 2131296274;
        public static int contact_tab_message = 2131296275;
        public static int field_name = 2131296287;
        public static int field_phone = 2131296289;
        public static int field_email = 2131296284;
        public static int field_date = 2131296283;
        public static int field_time = 2131296291;
        public static int field_service = 2131296290;
        public static int field_notes = 2131296288;
        public static int field_inquiry = 2131296285;
        public static int field_message = 2131296286;
        public static int btn_book = 2131296258;
        public static int btn_send = 2131296259;
        public static int home_tagline = 2131296296;
        public static int home_book_appointment = 2131296292;
        public static int home_call_us = 2131296293;
        public static int home_our_services = 2131296294;
        public static int home_our_team = 2131296295;
        public static int contact_title = 2131296276;
        public static int products_title = 2131296364;
        public static int services_title = 2131296368;
        public static int team_title = 2131296375;
        public static int category_orthotics = 2131296271;
        public static int category_materials = 2131296270;
        public static int category_cosmetic = 2131296267;
        public static int category_external = 2131296268;
        public static int category_general = 2131296269;
        public static int loading = 2131296299;
        public static int error_generic = 2131296282;
        public static int empty_state = 2131296281;
        private string() {}
    }
}
