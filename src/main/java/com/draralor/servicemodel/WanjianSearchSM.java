package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 对应"WanjianSearch"服务的实体类
 *
 *
 */
public class WanjianSearchSM {

    /**
     * 委托单号
     */
    @JsonField(name = "WeituoDanhao")
    public String weituodanhao;

    /**
     * 仪器条码
     */
    @JsonField(name = "YiqiTiaoma")
    public String yiqitiaoma;

    /**
     * 仪器名称
     */
    @JsonField(name = "YiqiMingcheng")
    public String yiqimingcheng;

    /**
     * 检测费用
     */
    @JsonField(name = "JianceFeiyong")
    public String jiancefeiyong;

    /**
     * 仪器状态
     */
    @JsonField(name = "YiqiZhuangtai")
    public String yiqizhuangtai;

    /**
     * 送检日期
     */
    @JsonField(name = "SongjianRiqi")
    public String songjianriqi;

    /**
     * 完检日期
     */
    @JsonField(name = "WanjianRiqi")
    public String wanjianriqi;

    /**
     * 证书状态
     */
    @JsonField(name = "ZhengshuZhuangtai")
    public String zhengshuzhuangtai;

    /**
     * 送检单位
     */
    @JsonField(name = "SongjianDanwei")
    public String songjiandanwei;

    /**
     * 证书单位
     */
    @JsonField(name = "ZhengshuDanwei")
    public String zhengshudanwei;
}
