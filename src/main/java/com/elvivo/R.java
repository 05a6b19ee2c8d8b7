package com.elvivo;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int brand_accent = 2131099682;

    public static int brand_primary = 2131099683;

    public static int brand_primary_dark = 2131099684;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_foreground = 2131230815;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_round = 2131558401;
  }

  public static final class string {
    private string() {}

    public static int action_add = 2131623963;

    public static int action_back = 2131623964;

    public static int action_cancel = 2131623965;

    public static int action_edit = 2131623966;

    public static int action_next = 2131623967;

    public static int action_print = 2131623968;

    public static int action_remove = 2131623969;

    public static int action_retry = 2131623970;

    public static int action_save = 2131623971;

    public static int action_share = 2131623972;

    public static int app_name = 2131623974;

    public static int backup_auto_disabled_subtitle = 2131623975;

    public static int backup_auto_enabled_subtitle = 2131623976;

    public static int backup_auto_title = 2131623977;

    public static int backup_folder_empty = 2131623978;

    public static int backup_folder_title = 2131623979;

    public static int backup_intro_body = 2131623980;

    public static int backup_intro_title = 2131623981;

    public static int backup_last = 2131623982;

    public static int backup_last_never = 2131623983;

    public static int backup_now = 2131623984;

    public static int backup_title = 2131623985;

    public static int bon_confirm_body = 2131623988;

    public static int bon_confirm_lang = 2131623989;

    public static int bon_confirm_send = 2131623990;

    public static int bon_confirm_subject = 2131623991;

    public static int bon_confirm_title = 2131623992;

    public static int bon_create_agency_percent = 2131624445;

    public static int bon_create_agency_percent_default = 2131624446;

    public static int bon_create_agency_percent_invalid = 2131624447;

    public static int bon_create_client = 2131624448;

    public static int bon_create_compliance_warning = 2131623993;

    public static int bon_create_confirm = 2131623994;

    public static int bon_create_driver = 2131623995;

    public static int bon_create_dropoff = 2131623996;

    public static int bon_create_dropoff_address = 2131624449;

    public static int bon_create_excursion = 2131624450;

    public static int bon_create_loc_departure = 2131624451;

    public static int bon_create_loc_destination = 2131624452;

    public static int bon_create_loc_reservation = 2131624453;

    public static int bon_create_number_optional = 2131624454;

    public static int bon_create_passenger = 2131623997;

    public static int bon_create_passenger_name = 2131623998;

    public static int bon_create_passenger_phone = 2131623999;

    public static int bon_create_phone = 2131624455;

    public static int bon_create_pickup = 2131624000;

    public static int bon_create_pickup_address = 2131624456;

    public static int bon_create_pickup_before_reservation = 2131624001;

    public static int bon_create_pickup_label = 2131624002;

    public static int bon_create_plate = 2131624003;

    public static int bon_create_price = 2131624004;

    public static int bon_create_price_invalid = 2131624457;

    public static int bon_create_reservation_label = 2131624005;

    public static int bon_create_ride = 2131624006;

    public static int bon_create_title = 2131624007;

    public static int bon_create_vehicle = 2131624008;

    public static int bon_detail_already_invoiced = 2131624009;

    public static int bon_detail_cancel = 2131624010;

    public static int bon_detail_driver = 2131624011;

    public static int bon_detail_dropoff = 2131624012;

    public static int bon_detail_invoice = 2131624013;

    public static int bon_detail_passenger = 2131624014;

    public static int bon_detail_phone = 2131624015;

    public static int bon_detail_pickup = 2131624016;

    public static int bon_detail_pickup_dt = 2131624017;

    public static int bon_detail_plate = 2131624018;

    public static int bon_detail_price = 2131624019;

    public static int bon_detail_send_client = 2131624020;

    public static int bon_detail_status = 2131624021;

    public static int bon_detail_title = 2131624022;

    public static int bon_detail_view_invoice = 2131624023;

    public static int bon_detail_view_pdf = 2131624024;

    public static int bon_edit_confirm = 2131624458;

    public static int bon_edit_field_date = 2131624459;

    public static int bon_filter_all = 2131624025;

    public static int bon_filter_invoiced = 2131624026;

    public static int bon_filter_to_invoice = 2131624027;

    public static int bon_list_empty = 2131624028;

    public static int bon_list_invoices = 2131624029;

    public static int bon_list_new = 2131624030;

    public static int bon_list_title = 2131624031;

    public static int bon_row_number = 2131624032;

    public static int bon_send_chooser = 2131624033;

    public static int bon_share_body = 2131624034;

    public static int bon_share_chooser = 2131624035;

    public static int bon_share_subject = 2131624036;

    public static int bon_status_cancelled = 2131624037;

    public static int bon_status_completed = 2131624038;

    public static int bon_status_confirmed = 2131624039;

    public static int bon_status_draft = 2131624040;

    public static int bon_status_invoiced = 2131624041;

    public static int bon_view_chooser = 2131624042;

    public static int bonpdf_address = 2131624043;

    public static int bonpdf_driver = 2131624044;

    public static int bonpdf_driver_section = 2131624045;

    public static int bonpdf_dropoff = 2131624046;

    public static int bonpdf_evtc = 2131624047;

    public static int bonpdf_legal_1 = 2131624048;

    public static int bonpdf_legal_2 = 2131624049;

    public static int bonpdf_legal_3 = 2131624050;

    public static int bonpdf_number = 2131624051;

    public static int bonpdf_operator = 2131624052;

    public static int bonpdf_operator_section = 2131624053;

    public static int bonpdf_passenger = 2131624054;

    public static int bonpdf_passenger_section = 2131624055;

    public static int bonpdf_phone = 2131624056;

    public static int bonpdf_pickup = 2131624057;

    public static int bonpdf_pickup_dt = 2131624058;

    public static int bonpdf_plate = 2131624059;

    public static int bonpdf_price = 2131624060;

    public static int bonpdf_reservation = 2131624061;

    public static int bonpdf_ride_section = 2131624062;

    public static int bonpdf_subtitle = 2131624063;

    public static int client_address = 2131624071;

    public static int client_call = 2131624072;

    public static int client_country_code_label = 2131624460;

    public static int client_edit_title = 2131624073;

    public static int client_email = 2131624074;

    public static int client_email_label = 2131624075;

    public static int client_kpi_ca = 2131624076;

    public static int client_kpi_last = 2131624077;

    public static int client_kpi_rides = 2131624078;

    public static int client_new_bon = 2131624079;

    public static int client_phone = 2131624080;

    public static int client_section_bons = 2131624081;

    public static int client_section_invoices = 2131624082;

    public static int client_sms = 2131624083;

    public static int clients_empty = 2131624084;

    public static int clients_ride_count = 2131624085;

    public static int clients_search_hint = 2131624086;

    public static int company_address = 2131624089;

    public static int company_capital = 2131624090;

    public static int company_city = 2131624091;

    public static int company_country_section = 2131624092;

    public static int company_email = 2131624093;

    public static int company_evtc_number = 2131624094;

    public static int company_franchise_label = 2131624095;

    public static int company_franchise_subtitle_fr = 2131624096;

    public static int company_legal_form = 2131624097;

    public static int company_legal_form_hint = 2131624098;

    public static int company_legal_id = 2131624099;

    public static int company_manager = 2131624100;

    public static int company_mentions = 2131624101;

    public static int company_mentions_hint = 2131624102;

    public static int company_name = 2131624103;

    public static int company_next_invoice_number = 2131624104;

    public static int company_phone = 2131624105;

    public static int company_postal = 2131624106;

    public static int company_rcs = 2131624107;

    public static int company_rcs_hint = 2131624108;

    public static int company_tax_regime_section = 2131624109;

    public static int company_title = 2131624110;

    public static int company_vat_number = 2131624111;

    public static int company_vat_number_hint = 2131624112;

    public static int company_vehicle_model = 2131624113;

    public static int company_vehicle_plate = 2131624114;

    public static int company_website = 2131624115;

    public static int confirm_issue_client = 2131624117;

    public static int confirm_issue_confirm = 2131624118;

    public static int confirm_issue_intro = 2131624119;

    public static int confirm_issue_payment = 2131624120;

    public static int confirm_issue_title = 2131624121;

    public static int create_add_line = 2131624122;

    public static int create_cash_in = 2131624123;

    public static int create_client_name_hint = 2131624124;

    public static int create_client_section = 2131624125;

    public static int create_comment_hint = 2131624126;

    public static int create_comment_section = 2131624127;

    public static int create_email_hint = 2131624128;

    public static int create_line_description_hint = 2131624129;

    public static int create_line_n = 2131624130;

    public static int create_line_price_hint = 2131624131;

    public static int create_payment_card = 2131624132;

    public static int create_payment_cash = 2131624133;

    public static int create_payment_check = 2131624134;

    public static int create_payment_other = 2131624135;

    public static int create_payment_transfer = 2131624136;

    public static int create_phone = 2131624137;

    public static int create_pro_toggle = 2131624138;

    public static int create_remove_line = 2131624139;

    public static int create_siret_hint = 2131624140;

    public static int create_title = 2131624141;

    public static int create_total_ht = 2131624142;

    public static int create_total_simple = 2131624143;

    public static int create_total_ttc = 2131624144;

    public static int create_total_vat = 2131624145;

    public static int create_vat_10 = 2131624146;

    public static int create_vat_20 = 2131624147;

    public static int credit_dialog_confirm = 2131624148;

    public static int credit_dialog_intro = 2131624149;

    public static int credit_dialog_motif_hint = 2131624150;

    public static int credit_dialog_motif_label = 2131624151;

    public static int credit_dialog_title = 2131624152;

    public static int detail_comment = 2131624156;

    public static int detail_credit_for = 2131624157;

    public static int detail_credit_n = 2131624158;

    public static int detail_credit_open_source = 2131624159;

    public static int detail_credit_source_date = 2131624160;

    public static int detail_credited_by = 2131624161;

    public static int detail_invoice_n = 2131624162;

    public static int detail_issue_credit = 2131624163;

    public static int detail_issued_on_f = 2131624164;

    public static int detail_issued_on_m = 2131624165;

    public static int detail_lines_section = 2131624166;

    public static int detail_motif = 2131624167;

    public static int detail_open_source_invoice = 2131624461;

    public static int detail_payment_method = 2131624168;

    public static int detail_regenerate_pdf = 2131624169;

    public static int detail_send_client = 2131624170;

    public static int detail_to_refund = 2131624171;

    public static int detail_view_bon = 2131624172;

    public static int detail_view_pdf = 2131624173;

    public static int export_done_count_many = 2131624175;

    public static int export_done_count_one = 2131624176;

    public static int export_done_title = 2131624177;

    public static int export_error_title = 2131624178;

    public static int export_generate = 2131624179;

    public static int export_intro_body = 2131624180;

    public static int export_intro_title = 2131624181;

    public static int export_new = 2131624182;

    public static int export_running = 2131624183;

    public static int export_share = 2131624184;

    public static int export_title = 2131624185;

    public static int help_a1 = 2131624201;

    public static int help_a10 = 2131624202;

    public static int help_a2 = 2131624203;

    public static int help_a3 = 2131624204;

    public static int help_a4 = 2131624205;

    public static int help_a5 = 2131624206;

    public static int help_a6 = 2131624207;

    public static int help_a7 = 2131624208;

    public static int help_a8 = 2131624209;

    public static int help_a9 = 2131624210;

    public static int help_contact_button = 2131624211;

    public static int help_contact_email = 2131624212;

    public static int help_contact_label = 2131624213;

    public static int help_contact_subject = 2131624214;

    public static int help_disclaimer = 2131624215;

    public static int help_q1 = 2131624216;

    public static int help_q10 = 2131624217;

    public static int help_q2 = 2131624218;

    public static int help_q3 = 2131624219;

    public static int help_q4 = 2131624220;

    public static int help_q5 = 2131624221;

    public static int help_q6 = 2131624222;

    public static int help_q7 = 2131624223;

    public static int help_q8 = 2131624224;

    public static int help_q9 = 2131624225;

    public static int help_title = 2131624226;

    public static int import_choose_file = 2131624227;

    public static int import_done_details = 2131624228;

    public static int import_done_imported = 2131624229;

    public static int import_done_max_number = 2131624230;

    public static int import_done_more_errors = 2131624231;

    public static int import_done_pick_again = 2131624232;

    public static int import_done_skipped = 2131624233;

    public static int import_done_title = 2131624234;

    public static int import_error_title = 2131624235;

    public static int import_intro_body = 2131624236;

    public static int import_intro_title = 2131624237;

    public static int import_running = 2131624238;

    public static int import_title = 2131624239;

    public static int invoice_confirm_body = 2131624242;

    public static int invoice_confirm_lang = 2131624243;

    public static int invoice_confirm_send = 2131624244;

    public static int invoice_confirm_subject = 2131624245;

    public static int invoice_confirm_title = 2131624246;

    public static int invoice_list_ca_month = 2131624247;

    public static int invoice_list_ca_total = 2131624248;

    public static int invoice_list_ca_year = 2131624249;

    public static int invoice_list_count_all = 2131624250;

    public static int invoice_list_count_month = 2131624251;

    public static int invoice_list_count_year = 2131624252;

    public static int invoice_list_credit_n = 2131624253;

    public static int invoice_list_credited_marker = 2131624254;

    public static int invoice_list_empty_period = 2131624255;

    public static int invoice_list_empty_query = 2131624256;

    public static int invoice_list_invoice_n = 2131624257;

    public static int invoice_list_new = 2131624258;

    public static int invoice_list_period_all = 2131624259;

    public static int invoice_list_period_month = 2131624260;

    public static int invoice_list_period_year = 2131624261;

    public static int invoice_list_search_hint = 2131624262;

    public static int invoice_list_settings = 2131624263;

    public static int invoice_list_sort_desc_asc = 2131624264;

    public static int invoice_list_sort_desc_desc = 2131624265;

    public static int invoice_list_title = 2131624266;

    public static int invoice_send_chooser = 2131624267;

    public static int invoice_view_chooser = 2131624268;

    public static int lock_locked_body = 2131624269;

    public static int lock_locked_title = 2131624270;

    public static int lock_no_auth_available = 2131624271;

    public static int lock_prompt_subtitle = 2131624272;

    public static int lock_prompt_title = 2131624273;

    public static int lock_retry = 2131624274;

    public static int nav_bons = 2131624332;

    public static int nav_clients = 2131624333;

    public static int nav_invoices = 2131624334;

    public static int nav_stats = 2131624335;

    public static int pdf_b2b_penalties = 2131624338;

    public static int pdf_b2b_recovery = 2131624339;

    public static int pdf_billed_to = 2131624340;

    public static int pdf_client_siret = 2131624341;

    public static int pdf_col_description = 2131624342;

    public static int pdf_col_qty = 2131624343;

    public static int pdf_col_total = 2131624344;

    public static int pdf_col_total_ttc = 2131624345;

    public static int pdf_col_unit = 2131624346;

    public static int pdf_col_unit_ht = 2131624347;

    public static int pdf_col_vat = 2131624348;

    public static int pdf_comment = 2131624349;

    public static int pdf_contact_line = 2131624350;

    public static int pdf_credit_reference = 2131624351;

    public static int pdf_credit_reference_date_suffix = 2131624352;

    public static int pdf_footer_manager = 2131624353;

    public static int pdf_issued_on_f = 2131624354;

    public static int pdf_issued_on_m = 2131624355;

    public static int pdf_mentions = 2131624356;

    public static int pdf_meta_delivery_date = 2131624357;

    public static int pdf_meta_due_date = 2131624358;

    public static int pdf_meta_issue_date = 2131624359;

    public static int pdf_meta_payment_method = 2131624360;

    public static int pdf_paid_stamp = 2131624361;

    public static int pdf_refunded_stamp = 2131624362;

    public static int pdf_title_credit = 2131624363;

    public static int pdf_title_invoice = 2131624364;

    public static int pdf_totals_ht = 2131624365;

    public static int pdf_totals_to_refund = 2131624366;

    public static int pdf_totals_total = 2131624367;

    public static int pdf_totals_total_ttc = 2131624368;

    public static int pdf_totals_vat = 2131624369;

    public static int quote_confirm_cancel = 2131624462;

    public static int restore_button = 2131624372;

    public static int restore_dialog_body = 2131624373;

    public static int restore_dialog_confirm = 2131624374;

    public static int restore_dialog_title = 2131624375;

    public static int restore_done_body = 2131624376;

    public static int restore_done_relaunch = 2131624377;

    public static int restore_done_title = 2131624378;

    public static int restore_section_body = 2131624379;

    public static int restore_section_title = 2131624380;

    public static int security_intro_body = 2131624383;

    public static int security_intro_title = 2131624384;

    public static int security_no_auth_available = 2131624385;

    public static int security_title = 2131624386;

    public static int security_toggle_label = 2131624387;

    public static int security_toggle_subtitle = 2131624388;

    public static int settings_backup_subtitle = 2131624390;

    public static int settings_backup_title = 2131624391;

    public static int settings_company_subtitle = 2131624392;

    public static int settings_company_title = 2131624393;

    public static int settings_export_subtitle = 2131624394;

    public static int settings_export_title = 2131624395;

    public static int settings_help_subtitle = 2131624396;

    public static int settings_help_title = 2131624397;

    public static int settings_import_subtitle = 2131624398;

    public static int settings_import_title = 2131624399;

    public static int settings_security_subtitle = 2131624400;

    public static int settings_security_title = 2131624401;

    public static int settings_title = 2131624402;

    public static int share_body = 2131624403;

    public static int share_chooser_title = 2131624404;

    public static int share_subject = 2131624405;

    public static int stats_count_units = 2131624409;

    public static int stats_kpi_avg_ticket = 2131624410;

    public static int stats_kpi_invoice_count = 2131624411;

    public static int stats_kpi_revenue_ht_value = 2131624412;

    public static int stats_kpi_revenue_ttc = 2131624413;

    public static int stats_no_data = 2131624414;

    public static int stats_period_month = 2131624415;

    public static int stats_period_quarter = 2131624416;

    public static int stats_period_year = 2131624417;

    public static int stats_tax_collected = 2131624418;

    public static int stats_tax_subtitle = 2131624419;

    public static int stats_title = 2131624420;

    public static int stats_top_clients = 2131624421;

    public static int stats_top_products = 2131624422;

    public static int welcome_business_name = 2131624436;

    public static int welcome_evtc_hint = 2131624437;

    public static int welcome_evtc_number = 2131624438;

    public static int welcome_manager_name = 2131624439;

    public static int welcome_start = 2131624440;

    public static int welcome_subtitle_vtc = 2131624441;

    public static int welcome_title = 2131624442;

    public static int welcome_vehicle_plate = 2131624443;

    public static int welcome_vehicle_plate_hint = 2131624444;
  }

  public static final class style {
    private style() {}

    public static int Theme_ElviVo = 2131689743;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131820544;

    public static int data_extraction_rules = 2131820545;

    public static int file_paths = 2131820546;
  }
}
