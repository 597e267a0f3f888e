/*
 * Holds the values shared across the app: where requests go, the page size for list requests, the
 * preference file and keys for the stored location, the refund reasons and the request codes.
 * Every value except BASEURL is a compile-time constant. BASEURL is built once when the class is
 * first loaded, so changing the system property after that has no effect.
 */
package com.solsalio.android.global;

/**
 * App-wide constants: the server address, paging, preference names and the request codes.
 */
public class Constant {

    /** The one address every request is posted to; its port is the system property server.port. */
    public static final String BASEURL = "http://localhost:" + System.getProperty("server.port", "18765") + "/app";
    /**
     * A single shared message text for a failed network call.
     */
    public static final String NETERROR = "网络连接失败,请检查您的网络!";
    /**
     * Stored as a String like the other request values, so any arithmetic on it needs
     * Integer.parseInt first.
     */
    public static final String PAGESIZE = "10";
    /** Delay in ms before a pull-down refresh or a load-more runs. */
    public static final int REFRESHDELAYTIME = 1000;

    /** Preferences file of the last location fix, and its keys. */
    public static final String COMMONDATA = "COMMONDATA";
    /**
     * MyApplication writes the latest fix under these two keys as text from
     * String.valueOf(double), so a reader must parse it back to a number.
     */
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";

    /** Reasons offered when asking for a refund. */
    public static final String PAYBACKREASONTYPE1 = "买多了/买错了";
    /**
     * The refund reasons have no separate code, so wherever one is used or compared, the text
     * itself is the value.
     */
    public static final String PAYBACKREASONTYPE2 = "计划有变,没时间消费";
    public static final String PAYBACKREASONTYPE3 = "后悔了,不想要了";
    public static final String PAYBACKREASONTYPE4 = "商家停业或装修";
    public static final String PAYBACKREASONTYPE5 = "其他原因";

    /** Request codes (reqCode) of the server's operations. */
    public static final String ABOUTUS = "ABOUTUS";
    /**
     * Each value is spelled exactly like its constant name. A request carries the string, not the
     * name, so renaming a constant must keep its value unchanged.
     */
    public static final String ADDSHOPCART = "ADDSHOPCART";
    public static final String ADDSHOPCARTMERCHANTPROJECT = "ADDSHOPCARTMERCHANTPROJECT";
    public static final String BALANCELIST = "BALANCELIST";
    public static final String BANNER = "BANNER";
    public static final String COLLECTION = "COLLECTION";
    public static final String COMMITADVISE = "COMMITADVISE";
    public static final String COMMITPAYBACK = "COMMITPAYBACK";
    public static final String DELETECOLLECTION = "DELETECOLLECTION";
    public static final String EXCHANGESCORE = "EXCHANGESCORE";
    public static final String FINDMYPASSWORD = "FINDMYPASSWORD";
    public static final String FINDMYPAYPASSWORD = "FINDMYPAYPASSWORD";
    public static final String GOODDETAIL = "GOODDETAIL";
    public static final String HOTWORD = "HOTWORD";
    public static final String INDEX = "INDEX";
    public static final String INDEXSEARCH = "INDEXSEARCH";
    public static final String LOGIN = "LOGIN";
    public static final String MERCHANTHOME = "MERCHANTHOME";
    public static final String MERCHANTLIST = "MERCHANTLIST";
    public static final String MERCHANTPRODUCTDETAIL = "MERCHANTPRODUCTDETAIL";
    public static final String MERCHANTSCREENCONDITION = "MERCHANTSCREENCONDITION";
    public static final String MERCHANTVIDEOLIST = "MERCHANTVIDEOLIST";
    public static final String MESSAGECENTRAL = "MESSAGECENTRAL";
    public static final String MINE = "MINE";
    public static final String MODIFYCHECKSTATU = "MODIFYCHECKSTATU";
    public static final String MODIFYMERCHANTPRODUCTAMMOUT = "MODIFYMERCHANTPRODUCTAMMOUT";
    public static final String MODIFYPAYPWD = "MODIFYPAYPWD";
    public static final String MODIFYPHONENUBER = "MODIFYPHONENUBER";
    public static final String MYCOLLECTIONLIST = "MYCOLLECTIONLIST";
    public static final String MYLIANGPIAOLIST = "MYLIANGPIAOLIST";
    public static final String MYORDERLIST = "MYORDERLIST";
    public static final String ORDERDETAIL = "ORDERDETAIL";
    public static final String ORDERREMARK = "ORDERREMARK";
    public static final String PAYBACKPAGE = "PAYBACKPAGE";
    public static final String RECHARGE = "RECHARGE";
    public static final String REGIST = "REGIST";
    public static final String REMARKLIST = "REMARKLIST";
    public static final String SCORECHARGERECORD = "SCORECHARGERECORD";
    public static final String SCOREINANDOUT = "SCOREINANDOUT";
    public static final String SCOREINFO = "SCOREINFO";
    public static final String SCORESHOP = "SCORESHOP";
    public static final String SETPASSWORD = "SETPASSWORD";
    public static final String SHOPCARTDELETE = "SHOPCARTDELETE";
    public static final String SHOPCARTLIST = "SHOPCARTLIST";
    public static final String SHOPCARTMERCHANTPROJECTCLEAR = "SHOPCARTMERCHANTPROJECTCLEAR";
    public static final String UPDATE = "UPDATE";
    public static final String UPDATEMYPASSWORD = "UPDATEMYPASSWORD";
    public static final String VIEWPAYBACKDETAIL = "VIEWPAYBACKDETAIL";
    /**
     * The codes from here down follow the same rule but break the alphabetical order of those
     * above, so check the whole list before adding a code to avoid a duplicate value.
     */
    public static final String EDITUSERINFO = "EDITUSERINFO";
    public static final String MODIFYHEADIMAGE = "MODIFYHEADIMAGE";
    public static final String COMMITORDER = "COMMITORDER";
    public static final String VIEWORDERREADYTOPAY = "VIEWORDERREADYTOPAY";
    public static final String PAYCHECK = "PAYCHECK";
    public static final String ORDERPAY = "ORDERPAY";
    public static final String PRODUCTLIST = "PRODUCTLIST";
    public static final String PRODUCTSCREENCONDITION = "PRODUCTSCREENCONDITION";
}
