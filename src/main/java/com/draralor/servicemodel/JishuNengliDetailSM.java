package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 对应"JishuNengliDetail"服务的实体类
 *
 */
public class JishuNengliDetailSM {
    /**
     * 名称
     */
    @JsonField(name = "Mingcheng")
    public String mingcheng;

    /**
     * 所属领域
     */
    @JsonField(name = "Lingyu")
    public String lingyu;

    /**
     * 专业
     */
    @JsonField(name = "Zhuanye")
    public String zhuanye;

    /**
     * 关键词
     */
    @JsonField(name = "Guanjianzi")
    public String guanjianci;

    /**
     * 服务/工作方式
     */
    @JsonField(name = "FuwuFangshi")
    public String fuwufangshi;

    /**
     * 联系人
     */
    @JsonField(name = "LianxiRen")
    public String lianxiren;

    /**
     * 联系电话
     */
    @JsonField(name = "LianxiDianhua")
    public String lianxidianhua;

    /**
     * 邮箱
     */
    @JsonField(name = "Email")
    public String email;

    /**
     * 邮编
     */
    @JsonField(name = "Youbian")
    public String youbian;

    /**
     * 单位通信地址
     */
    @JsonField(name = "DanweiTongxunDizhi")
    public String danweitongxundizhi;

    /**
     * 信息录入单位
     */
    @JsonField(name = "XinxiLuruDanwei")
    public String xinxilurudanwei;

    /**
     * 描述
     */
    @JsonField(name = "Miaoshu")
    public String miaoshu;

    /**
     * 负责单位
     */
    @JsonField(name = "FuzeDanwei")
    public String fuzedanwei;

    /**
     * 技术能力的唯一ID
     */
    @JsonField(name = "NengliID")
    public int nengliID;
}
