package com.belneto.ruicorreia.doctorairsoft;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorAccent = 2131034158;
        public static int colorPrimary = 2131034159;
        public static int colorPrimaryDark = 2131034160;
        public static int white = 2131034218;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099740;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arm_fracture = 2131165266;
        public static int balls_blown = 2131165267;
        public static int belly_wound = 2131165268;
        public static int box_login = 2131165269;
        public static int box_pass = 2131165270;
        public static int broken_leg = 2131165271;
        public static int broken_ribs = 2131165272;
        public static int broken_wrist = 2131165273;
        public static int btn_normal = 2131165278;
        public static int btn_pressed = 2131165279;
        public static int button_red_selector = 2131165284;
        public static int chest_wound = 2131165285;
        public static int counter = 2131165305;
        public static int dead = 2131165306;
        public static int dead_modal = 2131165307;
        public static int foot_shot = 2131165308;
        public static int hand_wound = 2131165311;
        public static int head_trauma = 2131165312;
        public static int ic_launcher_background = 2131165313;
        public static int ic_launcher_foreground = 2131165314;
        public static int icon_logout = 2131165315;
        public static int info_modal = 2131165316;
        public static int injury_bg = 2131165317;
        public static int loading_bg = 2131165318;
        public static int login_bg = 2131165319;
        public static int miss = 2131165320;
        public static int neck_injury = 2131165321;
        public static int save_bg = 2131165334;
        public static int splash = 2131165335;
        public static int titulo_lesoes = 2131165337;

        private drawable() {
        }
    }

    public static final class id {
        public static int adView = 2131230786;
        public static int bt_negative = 2131230821;
        public static int bt_positive = 2131230822;
        public static int bt_result = 2131230823;
        public static int bt_save = 2131230824;
        public static int ib_logout = 2131230898;
        public static int iv_injury = 2131230911;
        public static int tv_injury = 2131231035;
        public static int tv_message = 2131231036;
        public static int tv_timer = 2131231037;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_recover = 2131427357;
        public static int dialog = 2131427361;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int banner_ad_unit_id = 2131623965;
        public static int cancelar = 2131623966;
        public static int confirmar_salvamento = 2131623985;
        public static int curar = 2131623986;
        public static int default_web_client_id = 2131623987;
        public static int esta_morto = 2131623988;
        public static int firebase_database_url = 2131623989;
        public static int gcm_defaultSenderId = 2131623990;
        public static int google_api_key = 2131623991;
        public static int google_app_id = 2131623992;
        public static int google_crash_reporting_api_key = 2131623993;
        public static int google_storage_bucket = 2131623994;
        public static int morte = 2131623995;
        public static int morto = 2131623996;
        public static int nao_sobreviveu = 2131623997;
        public static int project_id = 2131624005;
        public static int repetir = 2131624006;
        public static int sair = 2131624014;
        public static int salvo = 2131624015;
        public static int se_sair_morre = 2131624016;
        public static int tiro_abdomen = 2131624019;
        public static int tiro_antebraco = 2131624020;
        public static int tiro_braco = 2131624021;
        public static int tiro_cabeca = 2131624022;
        public static int tiro_costelas = 2131624023;
        public static int tiro_mao = 2131624024;
        public static int tiro_pe = 2131624025;
        public static int tiro_peito = 2131624026;
        public static int tiro_perna = 2131624027;
        public static int tiro_pescoco = 2131624028;
        public static int tiro_pixota = 2131624029;
        public static int tiro_raspao = 2131624030;
        public static int title_activity_main2 = 2131624031;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689477;
        public static int AppTheme_AppBarOverlay = 2131689478;
        public static int AppTheme_PopupOverlay = 2131689479;
        public static int SplashTheme = 2131689663;

        private style() {
        }
    }
}
