package com.draralor.serviceshell;

import com.prilevex.lib.L;
import com.prilevex.service.DataCallback;
import com.draralor.servicemodel.ChatResultSM;
import com.draralor.servicemodel.CompanyResultSM;
import com.draralor.servicemodel.GonggaoDetailSM;
import com.draralor.servicemodel.GonggaoListSM;
import com.draralor.servicemodel.JishuNengliDetailResultSM;
import com.draralor.servicemodel.JishuNengliResultSM;
import com.draralor.servicemodel.LingyuResultSM;
import com.draralor.servicemodel.ShoufeiSM;
import com.draralor.servicemodel.StringResultSM;
import com.draralor.servicemodel.StringSM;
import com.draralor.servicemodel.TagSM;
import com.draralor.servicemodel.VersionUpdateResultSM;
import com.draralor.servicemodel.WanjianSearchSM;
import com.draralor.servicemodel.WentiSM;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method builds one request named after itself and passes the caller's callback to whenDone.
 * Nothing is returned, and no argument is checked here.
 */
public class ServiceShell {
	/**获取工作通知
	 * @param PageIndex int
     * @param PageSize int
	 */
	public static void getGonggaoList(int PageIndex, int PageSize,
			final DataCallback<ArrayList<GonggaoListSM>> DataCallback) {

		// The callback parameter has the same name as the DataCallback type, so inside the method
		// that name means the parameter. returns() names the element class, while the callback
		// expects an ArrayList of it.
		L.service.request("getGonggaoList").returns(GonggaoListSM.class)
				.with(PageIndex, PageSize)
				.whenDone(DataCallback);

	}
	/**获取通知详情
	 * @param NoticeID int
	 */
	public static void getGonggaoDetail(int NoticeID,
			final DataCallback<GonggaoDetailSM> DataCallback) {

		L.service.request("getGonggaoDetail").returns(GonggaoDetailSM.class).with(NoticeID).whenDone(DataCallback);

	}

    /**
     * This uses GonggaoListSM, the same model as getGonggaoList, so changing that class affects
     * both lists.
     */
    public static void getQuestionList(int PageIndex, int PageSize,
                                     final DataCallback<ArrayList<GonggaoListSM>> DataCallback) {

        L.service.request("getQuestionList").returns(GonggaoListSM.class)
                 .with(PageIndex, PageSize)
                 .whenDone(DataCallback);

    }

    /**
     * The single value, named NoticeID, is the only argument sent. GonggaoDetailSM is shared with
     * getGonggaoDetail.
     */
    public static void getQuestionDetail(int NoticeID,
                                       final DataCallback<GonggaoDetailSM> DataCallback) {

        L.service.request("getQuestionDetail").returns(GonggaoDetailSM.class).with(NoticeID).whenDone(DataCallback);

    }


    /**获取服务流程
	 **/
	public static void getServiceProcedure(final DataCallback<StringSM> DataCallback) {

		// This request takes no values, so with() is called empty before whenDone.
		L.service.request("getServiceProcedure").returns(StringSM.class)
				.with()
				.whenDone(DataCallback);

	}
	/**获取鉴定流程
	 **/
	public static void getDetect(final DataCallback<StringSM> DataCallback) {

		L.service.request("getDetect").returns(StringSM.class)
				.with()
				.whenDone(DataCallback);

	}

	public static void getIntelligence(final DataCallback<ArrayList<TagSM>> DataCallback) {

		L.service.request("getIntelligence").returns(TagSM.class)
				.with()
				.whenDone(DataCallback);

	}
	/**搜索
     * @param Sex String
	 * @param PageIndex int
	 * @param PageSize int
	 */
	public static void getWanjianSearch(String Sex , int PageIndex,int PageSize,
			final DataCallback<ArrayList<WanjianSearchSM>> DataCallback) {

		// Values are sent in this order: Sex first, then the paging values. Reordering the
		// arguments changes what sits in each position.
		L.service.request("getWanjianSearch").returns(WanjianSearchSM.class)
				.with(Sex ,PageIndex,PageSize)
				.whenDone(DataCallback);

	}
	/**app意见反馈
	 * @param Concent String
     * @param Name String
     * @param Mail String
     * @param Phone String
	 **/
	public static void tijiaoYijianfankui(String Concent ,String Name,String Mail,String Phone,
			final DataCallback<StringSM> DataCallback) {

		L.service.request("tijiaoYijianfankui").returns(StringSM.class)
				.with(Concent ,Name,Mail,Phone)
				.whenDone(DataCallback);

	}
	/**技术能力详情
	 * @param Q_TechnicalAbilityID int
	 **/
	public static void getJishuNengliXiangqing(int Q_TechnicalAbilityID,
			final DataCallback<JishuNengliDetailResultSM> DataCallback) {

		L.service.request("getJishuNengliXiangqing").returns(JishuNengliDetailResultSM.class)
				.with(Q_TechnicalAbilityID)
				.whenDone(DataCallback);

	}
	/**提交调查问卷
	 * @param WenjuanID int
     * @param WenjuanName String
     * @param WentiList List<WentiSM>
	 **/
	public static void tijiaoDiaochaWenjuan(int WenjuanID,String WenjuanName,List<WentiSM> WentiList,
			final DataCallback<StringSM> DataCallback) {

		// The whole WentiList goes as one argument after the ID and name.
		L.service.request("tijiaoDiaochaWenjuan").returns(StringSM.class)
				.with(WenjuanID, WenjuanName, WentiList)
				.whenDone(DataCallback);

	}
	/**技术能力查询
	 * @param NengliID String
     * @param BigKindID String
     * @param SmallKindID String
     * @param KeyWord String
     * @param PageIndex int
     * @param PageSize int
	 **/
	public static void jishuNengliChaxun(String NengliID , String BigKindID,String SmallKindID,String KeyWord,int PageIndex,int PageSize,
			final DataCallback<JishuNengliResultSM> DataCallback) {

		// The four filters are strings, unlike the int ID taken by getJishuNengliXiangqing. A
		// filter passed as null still keeps its position.
		L.service.request("jishuNengliChaxun").returns(JishuNengliResultSM.class)
				.with(NengliID ,BigKindID ,SmallKindID ,KeyWord ,PageIndex,PageSize)
				.whenDone(DataCallback);

	}
	/**技术能力查询分类
	 * @param p_TechnicalAbilityID String
	 **/
	public static void getNengliChaxunFenlei(String p_TechnicalAbilityID,
			final DataCallback<LingyuResultSM> DataCallback) {

		// This returns LingyuResultSM, the same model as getLingyu.
		L.service.request("getNengliChaxunFenlei").returns(LingyuResultSM.class)
				.with(p_TechnicalAbilityID)
				.whenDone(DataCallback);

	}
	/**获取技术能力领域
	 **/
	public static void getLingyu(
			final DataCallback<LingyuResultSM> DataCallback) {

		L.service.request("getLingyu").returns(LingyuResultSM.class)
				.with()
				.whenDone(DataCallback);

	}
	/**发送在线客服消息
	 * @param ClientID String
     * @param Content String
	 **/
	public static void sendZaixianKefuXiaoxi(String ClientID, String Content,
			final DataCallback<StringResultSM> DataCallback) {

		// Sending and fetching take the same ClientID but return different models, StringResultSM
		// here and ChatResultSM there.
		L.service.request("sendZaixianKefuXiaoxi").returns(StringResultSM.class)
				.with(ClientID, Content)
				.whenDone(DataCallback);

	}
	/**获取在线客服消息
	 * @param ClientID String
	 **/
	public static void getZaixianKefuXiaoxi(String ClientID,
			final DataCallback<ChatResultSM> DataCallback) {

		L.service.request("getZaixianKefuXiaoxi").returns(ChatResultSM.class)
				.with(ClientID)
				.whenDone(DataCallback);

	}
	/**单位介绍
	 * @param CompanyID String
	 **/
	public static void getDanweiJieshao(String CompanyID,
			final DataCallback<CompanyResultSM> DataCallback) {

		L.service.request("getDanweiJieshao").returns(CompanyResultSM.class)
				.with(CompanyID)
				.whenDone(DataCallback);

	}
	/**检查更新
	 * @param CurVersion String
	 **/
	public static void jianchaGengxin(String CurVersion,
			final DataCallback<VersionUpdateResultSM> DataCallback) {

		L.service.request("jianchaGengxin").returns(VersionUpdateResultSM.class)
				.with(CurVersion)
				.whenDone(DataCallback);

	}
	/**收费标准
	 **/
	public static void getShoufeibiaozhun(
			final DataCallback<ShoufeiSM> DataCallback) {

		L.service.request("getShoufeibiaozhun").returns(ShoufeiSM.class)
				.with()
				.whenDone(DataCallback);

	}
	/**提交满意度
	 * @param Type int
     * @param Name String
     * @param Contactinformation String
     * @param Advice String
     * @param Ability String
     * @param Quality String
     * @param Price String
     * @param Cycle String
     * @param Personnel String
	 **/
	public static void tijiaoManyidu(int Type, String Name,String Contactinformation,String Advice ,String Ability ,String Quality,String Price,String Cycle,String Personnel,
			final DataCallback<StringSM> DataCallback) {

		// There are nine values in fixed positions: Type as an int, then eight strings in the
		// order of the parameter list.
		L.service.request("tijiaoManyidu").returns(StringSM.class)
				.with(Type, Name, Contactinformation, Advice, Ability, Quality, Price, Cycle, Personnel)
				.whenDone(DataCallback);

	}
}
