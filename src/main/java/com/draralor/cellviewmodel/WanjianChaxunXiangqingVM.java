/*
 * Detail model that copies ten string fields from a WanjianSearchLM at construction, one per
 * assignment. It keeps no reference to the source, so later changes to that object's fields are
 * not seen here. getViewClass returns null, so no cell view class is tied to this model.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.logicmodel.WanjianSearchLM;

public class WanjianChaxunXiangqingVM implements IViewModel{

    public String yiqimingcheng;//仪器名称
    public String yiqitiaoma;//仪器条码
    public String weituodanhao;//委托单号
    public String jiancefeiyong;//检测费用
    public String yiqizhuangtai;//仪器状态
    public String songjianriqi;//送检日期
    public String wanjianriqi;//完检日期
    public String zhengshuzhuangtai;//证书状态
    public String songjiandanwei;//送检单位
    public String wanjiandanwei;//完检单位

    public WanjianChaxunXiangqingVM(WanjianSearchLM wanjianSearchLM) {
        yiqimingcheng = wanjianSearchLM.yiqimingcheng;
        yiqitiaoma = wanjianSearchLM.yiqitiaoma;
        weituodanhao = wanjianSearchLM.weituodanhao;
        jiancefeiyong = wanjianSearchLM.jiancefeiyong;
        yiqizhuangtai = wanjianSearchLM.yiqizhuangtai;
        songjianriqi = wanjianSearchLM.songjianriqi;
        wanjianriqi = wanjianSearchLM.wanjianriqi;
        zhengshuzhuangtai = wanjianSearchLM.zhengshuzhuangtai;
        songjiandanwei = wanjianSearchLM.songjiandanwei;
        // This field is read from the source's zhengshudanwei, not from a field of the same name.
        wanjiandanwei = wanjianSearchLM.zhengshudanwei;
    }

    @Override
    public Class<?> getViewClass() {
        return null;
    }
}
