/*
 * Builds a fixed questionnaire in memory, records one answer per question as ManyidudiaochaUI
 * reports choices, and sends the whole questionnaire when the title bar's right text is tapped.
 * initData creates six questions, each holding four answer objects, and puts them in
 * wenjuanSM.wentiList. The manyidu callback replaces a question's answer list with the single
 * chosen answer, while a question never chosen keeps all four. tijiaodiaochawenjuan passes that
 * same mutable list to ServiceShell.tijiaoDiaochaWenjuan, so the choices standing at that moment
 * are sent, and a non-null reply is shown as a toast. JPush is notified on resume and pause.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.listener.ManyiduListener;
import com.draralor.listener.TitleBarListener;
import com.draralor.servicemodel.DaanSM;
import com.draralor.servicemodel.StringSM;
import com.draralor.servicemodel.WenjuanSM;
import com.draralor.servicemodel.WentiSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.ui.ManyidudiaochaUI;
import com.draralor.ui.TitlebarUI;

import java.util.ArrayList;

public class ManyidudiaochaActivity extends JichuActivity implements
		TitleBarListener, ManyiduListener {
	private TitlebarUI titlebarUI;
	public DaanSM daanSM;
	public WentiSM wentiSM;
	private WenjuanSM wenjuanSM;
	private WentiSM wentiSM1;
	private WentiSM wentiSM2;
	private WentiSM wentiSM3;
	private WentiSM wentiSM4;
	private WentiSM wentiSM5;
	private WentiSM wentiSM6;
	/**
	 * Four answers per question: question n owns daansm(4n-3) to daansm(4n), so question 3 owns
	 * daansm9 to daansm12.
	 */
	private DaanSM daansm1;
	private DaanSM daansm2;
	private DaanSM daansm3;
	private DaanSM daansm4;
	private DaanSM daansm5;
	private DaanSM daansm6;
	private DaanSM daansm7;
	private DaanSM daansm8;
	private DaanSM daansm9;
	private DaanSM daansm10;
	private DaanSM daansm11;
	private DaanSM daansm12;
	private DaanSM daansm13;
	private DaanSM daansm14;
	private DaanSM daansm15;
	private DaanSM daansm16;
	private DaanSM daansm17;
	private DaanSM daansm18;
	private DaanSM daansm19;
	private DaanSM daansm20;
	private DaanSM daansm21;
	private DaanSM daansm22;
	private DaanSM daansm23;
	private DaanSM daansm24;
	private ManyidudiaochaUI manyidudiaochaUI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_manyidudiaocha);

		initTitleBar();
		// initData runs within onCreate, so the answer objects exist before any tap can reach
		// manyidu through the listener set in initTitleBar.
		initData();

	}

	private void initTitleBar() {
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("满意度调查");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("发送");
		titlebarUI.setListener(this);

		manyidudiaochaUI = findViewById(R.id.manyidudiaochaUI);
		manyidudiaochaUI.setListener(this);
	}

	@Override
	public void zuobian(View v) {
		UI.pop();
	}

	@Override
	public void zhongjian(View v) {
	}

	@Override
	public void youbian(View v) {
		tijiaodiaochawenjuan();
	}

	public void initData() {
		// The questionnaire id and name are fixed here and sent as they are by
		// tijiaodiaochawenjuan.
		wenjuanSM = new WenjuanSM();
		wenjuanSM.wenjuanId = 10012;
		wenjuanSM.wenjuanName = "客户意见调查";
		daansm1 = new DaanSM();
		daansm2 = new DaanSM();
		daansm3 = new DaanSM();
		daansm4 = new DaanSM();
		daansm5 = new DaanSM();
		daansm6 = new DaanSM();
		daansm7 = new DaanSM();
		daansm8 = new DaanSM();
		daansm9 = new DaanSM();
		daansm10 = new DaanSM();
		daansm11 = new DaanSM();
		daansm12 = new DaanSM();
		daansm13 = new DaanSM();
		daansm14 = new DaanSM();
		daansm15 = new DaanSM();
		daansm16 = new DaanSM();
		daansm17 = new DaanSM();
		daansm18 = new DaanSM();
		daansm19 = new DaanSM();
		daansm20 = new DaanSM();
		daansm21 = new DaanSM();
		daansm22 = new DaanSM();
		daansm23 = new DaanSM();
		daansm24 = new DaanSM();
		// Answer ids run consecutively from 10040, so answer k of question n has id 10040 + 4(n-1)
		// + (k-1); for question 3, answer 2 that gives 10049. The four titles repeat in the same
		// order for every question, which keeps manyiBiaozhi 1 to 4 pointing at the same level for
		// each question.
		daansm1.daanID = 10040;
		daansm1.title = "非常满意";
		daansm2.daanID = 10041;
		daansm2.title = "满意";
		daansm3.daanID = 10042;
		daansm3.title = "基本满意";
		daansm4.daanID = 10043;
		daansm4.title = "不满意";
		daansm5.daanID = 10044;
		daansm5.title = "非常满意";
		daansm6.daanID = 10045;
		daansm6.title = "满意";
		daansm7.daanID = 10046;
		daansm7.title = "基本满意";
		daansm8.daanID = 10047;
		daansm8.title = "不满意";
		daansm9.daanID = 10048;
		daansm9.title = "非常满意";
		daansm10.daanID = 10049;
		daansm10.title = "满意";
		daansm11.daanID = 10050;
		daansm11.title = "基本满意";
		daansm12.daanID = 10051;
		daansm12.title = "不满意";
		daansm13.daanID = 10052;
		daansm13.title = "非常满意";
		daansm14.daanID = 10053;
		daansm14.title = "满意";
		daansm15.daanID = 10054;
		daansm15.title = "基本满意";
		daansm16.daanID = 10055;
		daansm16.title = "不满意";
		daansm17.daanID = 10056;
		daansm17.title = "非常满意";
		daansm18.daanID = 10057;
		daansm18.title = "满意";
		daansm19.daanID = 10058;
		daansm19.title = "基本满意";
		daansm20.daanID = 10059;
		daansm20.title = "不满意";
		daansm21.daanID = 10060;
		daansm21.title = "非常满意";
		daansm22.daanID = 10061;
		daansm22.title = "满意";
		daansm23.daanID = 10062;
		daansm23.title = "基本满意";
		daansm24.daanID = 10063;
		daansm24.title = "不满意";

		wentiSM1 = new WentiSM();
		wentiSM2 = new WentiSM();
		wentiSM3 = new WentiSM();
		wentiSM4 = new WentiSM();
		wentiSM5 = new WentiSM();
		wentiSM6 = new WentiSM();
		// Every question starts with all four answers in its list; until manyidu is called for
		// that question, a submission carries all four.
		wentiSM1.daanList = new ArrayList<DaanSM>();
		wentiSM1.daanList.add(daansm1);
		wentiSM1.daanList.add(daansm2);
		wentiSM1.daanList.add(daansm3);
		wentiSM1.daanList.add(daansm4);
		wentiSM2.daanList = new ArrayList<DaanSM>();
		wentiSM2.daanList.add(daansm5);
		wentiSM2.daanList.add(daansm6);
		wentiSM2.daanList.add(daansm7);
		wentiSM2.daanList.add(daansm8);
		wentiSM3.daanList = new ArrayList<DaanSM>();
		wentiSM3.daanList.add(daansm9);
		wentiSM3.daanList.add(daansm10);
		wentiSM3.daanList.add(daansm11);
		wentiSM3.daanList.add(daansm12);
		wentiSM4.daanList = new ArrayList<DaanSM>();
		wentiSM4.daanList.add(daansm13);
		wentiSM4.daanList.add(daansm14);
		wentiSM4.daanList.add(daansm15);
		wentiSM4.daanList.add(daansm16);
		wentiSM5.daanList = new ArrayList<DaanSM>();
		wentiSM5.daanList.add(daansm17);
		wentiSM5.daanList.add(daansm18);
		wentiSM5.daanList.add(daansm19);
		wentiSM5.daanList.add(daansm20);
		wentiSM6.daanList = new ArrayList<DaanSM>();
		wentiSM6.daanList.add(daansm21);
		wentiSM6.daanList.add(daansm22);
		wentiSM6.daanList.add(daansm23);
		wentiSM6.daanList.add(daansm24);

		// Question ids 10010 to 10015 follow the order in which the questions are added to
		// wentiList below, which is also the order in which they are sent.
		wentiSM1.wentiID = 10010;
		wentiSM1.title = "检测能力";
		wentiSM2.wentiID = 10011;
		wentiSM2.title = "检测质量";
		wentiSM3.wentiID = 10012;
		wentiSM3.title = "检测价格";
		wentiSM4.wentiID = 10013;
		wentiSM4.title = "检测周期";
		wentiSM5.wentiID = 10014;
		wentiSM5.title = "接待人员";
		wentiSM6.wentiID = 10015;
		wentiSM6.title = "检测人员";
		wenjuanSM.wentiList = new ArrayList<WentiSM>();
		wenjuanSM.wentiList.add(wentiSM1);
		wenjuanSM.wentiList.add(wentiSM2);
		wenjuanSM.wentiList.add(wentiSM3);
		wenjuanSM.wentiList.add(wentiSM4);
		wenjuanSM.wentiList.add(wentiSM5);
		wenjuanSM.wentiList.add(wentiSM6);

	}

	private void tijiaodiaochawenjuan() {
		// The questionnaire can be sent any number of times; each send reads the lists as manyidu
		// last left them.
		ServiceShell.tijiaoDiaochaWenjuan(wenjuanSM.wenjuanId,
				wenjuanSM.wenjuanName, wenjuanSM.wentiList,
				new DataCallback<StringSM>() {

					@Override
					public void run(ServiceContext context, StringSM result) {
						// A failed call and a null result both show nothing; result.value is shown
						// as returned.
						if (context.isSucceeded() && result != null) {
							UI.showToast(result.value);
						}
					}
				});
	}

	/**
	 * anniuBiaozhi picks question 1 to 6 and manyiBiaozhi picks answer 1 to 4 within it. Example:
	 * manyidu(3, 2) clears wentiSM3.daanList and adds daansm10, so question 10012 is sent with
	 * only answer 10049. Repeated calls replace the answer rather than add to it. A question
	 * number outside 1 to 6 changes nothing, since this switch has no default.
	 */
	@Override
	public void manyidu(int anniuBiaozhi, int manyiBiaozhi) {
		switch (anniuBiaozhi) {
		case 1:
			// Clearing first keeps at most one answer per question once a choice has been made.
			wentiSM1.daanList.clear();
			switch (manyiBiaozhi) {
			case 1:
				wentiSM1.daanList.add(daansm1);
				break;
			case 2:
				wentiSM1.daanList.add(daansm2);
				break;
			case 3:
				wentiSM1.daanList.add(daansm3);
				break;
			case 4:
				wentiSM1.daanList.add(daansm4);
				break;
			// An answer number outside 1 to 4 leaves the list empty after the clear, so that
			// question is sent with no answer.
			default:
				break;
			}
			break;
		case 2:
			wentiSM2.daanList.clear();
			switch (manyiBiaozhi) {
			case 1:
				wentiSM2.daanList.add(daansm5);
				break;
			case 2:
				wentiSM2.daanList.add(daansm6);
				break;
			case 3:
				wentiSM2.daanList.add(daansm7);
				break;
			case 4:
				wentiSM2.daanList.add(daansm8);
				break;
			default:
				break;
			}
			break;
		case 3:
			wentiSM3.daanList.clear();
			switch (manyiBiaozhi) {
			case 1:
				wentiSM3.daanList.add(daansm9);
				break;
			case 2:
				wentiSM3.daanList.add(daansm10);
				break;
			case 3:
				wentiSM3.daanList.add(daansm11);
				break;
			case 4:
				wentiSM3.daanList.add(daansm12);
				break;
			default:
				break;
			}
			break;
		case 4:
			wentiSM4.daanList.clear();
			switch (manyiBiaozhi) {
			case 1:
				wentiSM4.daanList.add(daansm13);
				break;
			case 2:
				wentiSM4.daanList.add(daansm14);
				break;
			case 3:
				wentiSM4.daanList.add(daansm15);
				break;
			case 4:
				wentiSM4.daanList.add(daansm16);
				break;
			default:
				break;
			}
			break;
		case 5:
			wentiSM5.daanList.clear();
			switch (manyiBiaozhi) {
			case 1:
				wentiSM5.daanList.add(daansm17);
				break;
			case 2:
				wentiSM5.daanList.add(daansm18);
				break;
			case 3:
				wentiSM5.daanList.add(daansm19);
				break;
			case 4:
				wentiSM5.daanList.add(daansm20);
				break;
			default:
				break;
			}
			break;
		case 6:
			wentiSM6.daanList.clear();
			switch (manyiBiaozhi) {
			case 1:
				wentiSM6.daanList.add(daansm21);
				break;
			case 2:
				wentiSM6.daanList.add(daansm22);
				break;
			case 3:
				wentiSM6.daanList.add(daansm23);
				break;
			case 4:
				wentiSM6.daanList.add(daansm24);
				break;
			default:
				break;
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		UI.enter(this);
		// Paired with JPushInterface.onPause in onPause.
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}
}
