package com.jd.lib.JDBusinessAddress.feature;

public final class R {
  public static final class attr {
    public static final int demo_background=0x5b010000;
    public static final int demo_enabled=0x5b010001;
    public static final int demo_mode=0x5b010002;
    public static final int demo_scale=0x5b010003;
    public static final int demo_size=0x5b010004;
  }
  public static final class color {
    public static final int colorAccent=0x5b020000;
    public static final int colorPrimary=0x5b020001;
    public static final int colorPrimaryDark=0x5b020002;
  }
  public static final class drawable {
    public static final int ba_shape_circle=0x5b030000;
    public static final int ba_shape_history_bg=0x5b030001;
    public static final int ba_shape_new_address=0x5b030002;
    public static final int ba_shape_search_bg=0x5b030003;
    public static final int ic_ba_map_cur_marker=0x5b030004;
    public static final int ic_ba_map_des_marker=0x5b030005;
    public static final int ic_ba_map_relocation=0x5b030006;
    public static final int ic_launcher=0x5b030007;
  }
  public static final class id {
    public static final int ba_et_address_search=0x5b040000;
    public static final int ba_et_city_search=0x5b040001;
    public static final int ba_fl_address_history=0x5b040002;
    public static final int ba_fl_city_history=0x5b040003;
    public static final int ba_ic_map_item_first=0x5b040004;
    public static final int ba_ic_map_item_other=0x5b040005;
    public static final int ba_icon_address_back=0x5b040006;
    public static final int ba_icon_address_clear=0x5b040007;
    public static final int ba_icon_address_sousuo=0x5b040008;
    public static final int ba_icon_back=0x5b040009;
    public static final int ba_icon_city_clear=0x5b04000a;
    public static final int ba_icon_city_location=0x5b04000b;
    public static final int ba_icon_city_sousuo=0x5b04000c;
    public static final int ba_icon_gouxuan=0x5b04000d;
    public static final int ba_icon_map_back=0x5b04000e;
    public static final int ba_iv_map_location=0x5b04000f;
    public static final int ba_ll_address_history=0x5b040010;
    public static final int ba_ll_address_notice=0x5b040011;
    public static final int ba_ll_address_search_city=0x5b040012;
    public static final int ba_ll_city=0x5b040013;
    public static final int ba_ll_city_history=0x5b040014;
    public static final int ba_ll_city_notice=0x5b040015;
    public static final int ba_ll_index_list=0x5b040016;
    public static final int ba_ll_map_city=0x5b040017;
    public static final int ba_ll_map_search_address=0x5b040018;
    public static final int ba_ll_relocation=0x5b040019;
    public static final int ba_ll_search_address=0x5b04001a;
    public static final int ba_pb_address_loading=0x5b04001b;
    public static final int ba_pb_city_loading=0x5b04001c;
    public static final int ba_pb_map_loading=0x5b04001d;
    public static final int ba_pb_select_loading=0x5b04001e;
    public static final int ba_rl_city_location=0x5b04001f;
    public static final int ba_rl_item=0x5b040020;
    public static final int ba_rl_map_parent=0x5b040021;
    public static final int ba_rl_new_address=0x5b040022;
    public static final int ba_rv_address_list=0x5b040023;
    public static final int ba_rv_address_search_list=0x5b040024;
    public static final int ba_rv_city_list=0x5b040025;
    public static final int ba_rv_map_address_list=0x5b040026;
    public static final int ba_tv_address_notice=0x5b040027;
    public static final int ba_tv_address_search_city=0x5b040028;
    public static final int ba_tv_address_search_close=0x5b040029;
    public static final int ba_tv_city=0x5b04002a;
    public static final int ba_tv_city_cur=0x5b04002b;
    public static final int ba_tv_city_item_name=0x5b04002c;
    public static final int ba_tv_city_notice=0x5b04002d;
    public static final int ba_tv_city_relocation=0x5b04002e;
    public static final int ba_tv_city_search_close=0x5b04002f;
    public static final int ba_tv_item_address_name=0x5b040030;
    public static final int ba_tv_item_full_address=0x5b040031;
    public static final int ba_tv_item_mobile=0x5b040032;
    public static final int ba_tv_location=0x5b040033;
    public static final int ba_tv_login=0x5b040034;
    public static final int ba_tv_map_city=0x5b040035;
    public static final int ba_tv_map_item_full_address=0x5b040036;
    public static final int ba_tv_map_item_name=0x5b040037;
    public static final int ba_tv_message=0x5b040038;
    public static final int ba_tv_new_address=0x5b040039;
    public static final int ba_tv_search_item_full_address=0x5b04003a;
    public static final int ba_tv_search_item_name=0x5b04003b;
    public static final int demo_finished=0x5b04003c;
    public static final int demo_idle=0x5b04003d;
    public static final int demo_progressing=0x5b04003e;
    public static final int demo_started=0x5b04003f;
  }
  public static final class layout {
    public static final int activity_business_address_city_search=0x5b050000;
    public static final int activity_business_address_map=0x5b050001;
    public static final int activity_business_address_search=0x5b050002;
    public static final int activity_business_address_select=0x5b050003;
    public static final int layout_business_address_city_history_item=0x5b050004;
    public static final int layout_business_address_city_list_item=0x5b050005;
    public static final int layout_business_address_map_list_item=0x5b050006;
    public static final int layout_business_address_search_list_item=0x5b050007;
    public static final int layout_business_address_select_list_item=0x5b050008;
  }
  public static final class string {
    public static final int demo_app_name=0x5b060000;
  }
  public static final class style {
    public static final int lib_demo_app_theme=0x5b070000;
    public static final int lib_demo_layout=0x5b070001;
    public static final int lib_demo_layout_2=0x5b070002;
  }
  public static final class styleable {
    public static final int Customized_demo_background=0;
    public static final int Customized_demo_enabled=1;
    public static final int Customized_demo_mode=2;
    public static final int Customized_demo_scale=3;
    public static final int Customized_demo_size=4;
    public static final int[] Customized = {
      0x5b010000, 0x5b010001, 0x5b010002, 0x5b010003, 
      0x5b010004
    };
  }
}
