package com.example.afinal4listview;

public final class R {
    public static final class color {
        public static final int bg_main_tab=0x7f060005;
        public static final int bg_scan_option=0x7f060010;
        public static final int bind_student_name=0x7f06000b;
        public static final int common_text=0x7f060001;
        public static final int event_tv_content=0x7f060002;
        public static final int event_tv_time=0x7f060003;
        public static final int hint=0x7f060000;
        public static final int item_hover=0x7f06000a;
        public static final int list_line=0x7f060008;
        public static final int possible_result_points=0x7f060015;
        public static final int progress_title=0x7f06000c;
        public static final int register_blue_tip=0x7f06000d;
        public static final int scan_button_text=0x7f06000f;
        public static final int secret_tip=0x7f06000e;
        public static final int topbar_option_hover=0x7f060007;
        public static final int topbar_title=0x7f060006;
        public static final int transparent=0x7f060011;
        public static final int version=0x7f060009;
        public static final int viewfinder_frame=0x7f060013;
        public static final int viewfinder_laser=0x7f060012;
        public static final int viewfinder_mask=0x7f060014;
        public static final int white_button_text=0x7f060004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020062;
        public static final int img_line=0x7f02007e;
        public static final int xlistview_arrow=0x7f02010c;
    }
    public static final class id {
        public static final int action_settings=0x7f0a01a0;
        public static final int img=0x7f0a013a;
        public static final int list=0x7f0a01a1;
        public static final int message=0x7f0a00de;
        public static final int xlistview_footer_content=0x7f0a0197;
        public static final int xlistview_footer_hint_textview=0x7f0a0199;
        public static final int xlistview_footer_progressbar=0x7f0a0198;
        public static final int xlistview_header_arrow=0x7f0a019e;
        public static final int xlistview_header_content=0x7f0a019a;
        public static final int xlistview_header_hint_textview=0x7f0a019c;
        public static final int xlistview_header_progressbar=0x7f0a019f;
        public static final int xlistview_header_text=0x7f0a019b;
        public static final int xlistview_header_time=0x7f0a019d;
    }
    public static final class layout {
        public static final int activity_main=0x7f03001a;
        public static final int list_item=0x7f030092;
        public static final int xlistview_footer=0x7f0300a8;
        public static final int xlistview_header=0x7f0300a9;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int hello_world=0x7f080002;
        public static final int xlistview_footer_hint_normal=0x7f080007;
        public static final int xlistview_footer_hint_ready=0x7f080008;
        public static final int xlistview_header_hint_loading=0x7f080005;
        public static final int xlistview_header_hint_normal=0x7f080003;
        public static final int xlistview_header_hint_ready=0x7f080004;
        public static final int xlistview_header_last_time=0x7f080006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
}
