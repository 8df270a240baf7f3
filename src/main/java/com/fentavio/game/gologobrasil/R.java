package com.fentavio.game.gologobrasil;

public final class R {
    public static final class anim {
        public static final int slide_in_down = 0x7f040000;
        public static final int slide_in_left = 0x7f040001;
        public static final int slide_in_right = 0x7f040002;
        public static final int slide_in_up = 0x7f040003;
        public static final int slide_out_down = 0x7f040004;
        public static final int slide_out_left = 0x7f040005;
        public static final int slide_out_right = 0x7f040006;
        public static final int slide_out_up = 0x7f040007;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking = 0x7f080000;
        public static final int ga_reportUncaughtExceptions = 0x7f080001;
    }
    public static final class color {
        public static final int text_normal = 0x7f090002;
        public static final int text_right = 0x7f090000;
        public static final int text_wrong = 0x7f090001;
    }
    public static final class dimen {
        public static final int btn_check_margin_left = 0x7f0a0009;
        public static final int icon_margin = 0x7f0a0004;
        public static final int info_margin = 0x7f0a0006;
        public static final int padding_large = 0x7f0a0002;
        public static final int padding_medium = 0x7f0a0001;
        public static final int padding_small = 0x7f0a0000;
        public static final int row_padding_bottom = 0x7f0a0003;
        public static final int settings_margin = 0x7f0a0005;
        public static final int txt_box_margin = 0x7f0a0007;
        public static final int txt_box_margin_bottom = 0x7f0a0008;
    }
    public static final class drawable {
        public static final int background_1 = 0x7f020000;
        public static final int background_2 = 0x7f020001;
        public static final int background_3 = 0x7f020002;
        public static final int bot_ajuda_amigos = 0x7f020003;
        public static final int bot_ajuda_amigos_active = 0x7f020004;
        public static final int bot_ajuda_amigos_selector = 0x7f020005;
        public static final int bot_avancar_marca = 0x7f020006;
        public static final int bot_avancar_marca_active = 0x7f020007;
        public static final int bot_avancar_marca_selector = 0x7f020008;
        public static final int bot_checar = 0x7f020009;
        public static final int bot_checar_active = 0x7f02000a;
        public static final int bot_checar_disable = 0x7f02000b;
        public static final int bot_checar_selector = 0x7f02000c;
        public static final int bot_home = 0x7f02000d;
        public static final int bot_home_active = 0x7f02000e;
        public static final int bot_home_disable = 0x7f02000f;
        public static final int bot_home_selector = 0x7f020010;
        public static final int bot_info_default = 0x7f020011;
        public static final int bot_info_press = 0x7f020012;
        public static final int bot_info_selector = 0x7f020013;
        public static final int bot_opcoes = 0x7f020014;
        public static final int bot_opcoes_active = 0x7f020015;
        public static final int bot_opcoes_disable = 0x7f020016;
        public static final int bot_opcoes_selector = 0x7f020017;
        public static final int bot_selecao_nivel = 0x7f020018;
        public static final int bot_selecao_nivel_active = 0x7f020019;
        public static final int bot_selecao_nivel_desable = 0x7f02001a;
        public static final int bot_selecao_nivel_selector = 0x7f02001b;
        public static final int bot_voltar = 0x7f02001c;
        public static final int bot_voltar_active = 0x7f02001d;
        public static final int bot_voltar_marca = 0x7f02001e;
        public static final int bot_voltar_marca_active = 0x7f02001f;
        public static final int bot_voltar_marca_selector = 0x7f020020;
        public static final int bot_voltar_selector = 0x7f020021;
        public static final int cursor_black = 0x7f020022;
        public static final int ic_action_search = 0x7f020023;
        public static final int ic_contra = 0x7f020024;
        public static final int ic_launcher = 0x7f020025;
        public static final int icone_gologo_brasil = 0x7f020026;
        public static final int img_background_1 = 0x7f020027;
        public static final int img_background_2 = 0x7f020028;
        public static final int img_background_3 = 0x7f020029;
        public static final int img_barra_transicao = 0x7f02002a;
        public static final int img_caixa_texto = 0x7f02002b;
        public static final int img_nivel_block = 0x7f02002c;
        public static final int img_novas_marcas = 0x7f02002d;
        public static final int img_sombra = 0x7f02002e;
        public static final int img_star_0 = 0x7f02002f;
        public static final int img_star_1 = 0x7f020030;
        public static final int img_star_2 = 0x7f020031;
        public static final int img_star_3 = 0x7f020032;
        public static final int img_status_correta = 0x7f020033;
        public static final int img_status_incorreta = 0x7f020034;
        public static final int text_bot_home_classico = 0x7f020035;
        public static final int text_bot_home_classico_active = 0x7f020036;
        public static final int text_bot_home_classico_selector = 0x7f020037;
        public static final int text_bot_home_corrida = 0x7f020038;
        public static final int text_bot_home_corrida_active = 0x7f020039;
        public static final int text_bot_home_corrida_disable = 0x7f02003a;
        public static final int text_bot_home_corrida_selector = 0x7f02003b;
        public static final int text_bot_home_relampago = 0x7f02003c;
        public static final int text_bot_home_relampago_active = 0x7f02003d;
        public static final int text_bot_home_relampago_disable = 0x7f02003e;
        public static final int text_bot_home_relampago_selector = 0x7f02003f;
        public static final int text_nivel = 0x7f020040;
        public static final int text_nivel_0 = 0x7f020041;
        public static final int text_nivel_0_desable = 0x7f020042;
        public static final int text_nivel_1 = 0x7f020043;
        public static final int text_nivel_1_desable = 0x7f020044;
        public static final int text_nivel_2 = 0x7f020045;
        public static final int text_nivel_2_desable = 0x7f020046;
        public static final int text_nivel_3 = 0x7f020047;
        public static final int text_nivel_3_desable = 0x7f020048;
        public static final int text_nivel_4 = 0x7f020049;
        public static final int text_nivel_4_desable = 0x7f02004a;
        public static final int text_nivel_5 = 0x7f02004b;
        public static final int text_nivel_5_desable = 0x7f02004c;
        public static final int text_nivel_6 = 0x7f02004d;
        public static final int text_nivel_6_desable = 0x7f02004e;
        public static final int text_nivel_7 = 0x7f02004f;
        public static final int text_nivel_7_desable = 0x7f020050;
        public static final int text_nivel_8 = 0x7f020051;
        public static final int text_nivel_8_desable = 0x7f020052;
        public static final int text_nivel_9 = 0x7f020053;
        public static final int text_nivel_9_desable = 0x7f020054;
        public static final int text_nivel_desable = 0x7f020055;
        public static final int text_pontuacao = 0x7f020056;
        public static final int titulo_selecao_marcas = 0x7f020057;
        public static final int titulo_selecao_nivel = 0x7f020058;
    }
    public static final class id {
        public static final int ad_admob = 0x7f0e0018;
        public static final int ad_applovininterstitial = 0x7f0e0000;
        public static final int btn_back = 0x7f0e000f;
        public static final int btn_check = 0x7f0e000e;
        public static final int btn_classic = 0x7f0e0013;
        public static final int btn_helpfriends = 0x7f0e0006;
        public static final int btn_info = 0x7f0e0017;
        public static final int btn_next = 0x7f0e000b;
        public static final int btn_previous = 0x7f0e0009;
        public static final int btn_rampage = 0x7f0e0015;
        public static final int btn_rush = 0x7f0e0014;
        public static final int btn_settings = 0x7f0e0016;
        public static final int fragment_classicanswer = 0x7f0e0002;
        public static final int fragment_classicgame = 0x7f0e0003;
        public static final int fragment_classiclevelchooser = 0x7f0e0004;
        public static final int fragment_home = 0x7f0e0005;
        public static final int img_big_brand = 0x7f0e000a;
        public static final int img_icon = 0x7f0e0012;
        public static final int img_level_number = 0x7f0e001b;
        public static final int img_lock = 0x7f0e001c;
        public static final int img_newbrands = 0x7f0e0021;
        public static final int img_pontuacao = 0x7f0e0007;
        public static final int img_stars = 0x7f0e001e;
        public static final int img_status = 0x7f0e000d;
        public static final int img_txt_nivel = 0x7f0e001a;
        public static final int layout_ads = 0x7f0e0001;
        public static final int layout_btn_level = 0x7f0e0019;
        public static final int layout_items = 0x7f0e0010;
        public static final int layout_line_numbers = 0x7f0e001d;
        public static final int layout_line_text = 0x7f0e0020;
        public static final int list_classiclevels = 0x7f0e0011;
        public static final int menu_settings = 0x7f0e0022;
        public static final int txt_guess = 0x7f0e000c;
        public static final int txt_rights = 0x7f0e001f;
        public static final int txt_score = 0x7f0e0008;
    }
    public static final class layout {
        public static final int activity_applovininterstitial = 0x7f030000;
        public static final int activity_classicanswer = 0x7f030001;
        public static final int activity_classicgame = 0x7f030002;
        public static final int activity_classiclevelchooser = 0x7f030003;
        public static final int activity_main = 0x7f030004;
        public static final int fragment_classicanswer = 0x7f030005;
        public static final int fragment_classicgame = 0x7f030006;
        public static final int fragment_classiclevelchooser = 0x7f030007;
        public static final int fragment_home = 0x7f030008;
        public static final int layout_bannerads = 0x7f030009;
        public static final int listitem_classic_level = 0x7f03000a;
    }
    public static final class menu {
        public static final int activity_main = 0x7f0d0000;
    }
    public static final class plurals {
        public static final int message_levellocked = 0x7f0b0000;
    }
    public static final class raw {
        public static final int resposta_correta_1 = 0x7f060000;
        public static final int resposta_correta_2 = 0x7f060001;
        public static final int resposta_incorreta = 0x7f060002;
    }
    public static final class string {
        public static final int agora_n_o = 0x7f070017;
        public static final int app_name = 0x7f070001;
        public static final int atualizando = 0x7f070018;
        public static final int avaliar = 0x7f070015;
        public static final int avalie_esse_jogo_ = 0x7f070013;
        public static final int classic = 0x7f070005;
        public static final int corretas = 0x7f070008;
        public static final int em_breve_ = 0x7f07000c;
        public static final int erradas = 0x7f070007;
        public static final int fechar = 0x7f070011;
        public static final int ga_trackingId = 0x7f070000;
        public static final int hello_world = 0x7f070002;
        public static final int marcas = 0x7f07000a;
        public static final int menu_settings = 0x7f070003;
        public static final int message_gethelp = 0x7f07000e;
        public static final int message_gethelp_merchan = 0x7f07000f;
        public static final int message_rate = 0x7f070014;
        public static final int news_content = 0x7f070010;
        public static final int novidades = 0x7f070012;
        public static final int nunca = 0x7f070016;
        public static final int pe_a_ajuda_por_ = 0x7f07000d;
        public static final int pontos = 0x7f070009;
        public static final int por_favor_aguarde_ = 0x7f070019;
        public static final int qual_o_nome_dessa_marca_ = 0x7f07000b;
        public static final int rush = 0x7f070006;
        public static final int sobre = 0x7f07001a;
        public static final int sobre_texto = 0x7f07001d;
        public static final int title_activity_main = 0x7f070004;
        public static final int versao = 0x7f07001b;
        public static final int voltar = 0x7f07001c;
    }
    public static final class style {
        public static final int AppTheme = 0x7f0c0000;
    }
    public static final class xml {
        public static final int brands = 0x7f050000;
    }
}
