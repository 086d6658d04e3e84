/*
 * View model for a list row built from a GonggaoListLM: the constructor copies its id, biaoti and
 * riqi into the three fields. getViewClass names ChangjianwentiListBoxCell as the view that
 * renders it.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.ChangjianwentiListBoxCell;
import com.draralor.logicmodel.GonggaoListLM;

public class ChangjianwentiListBoxCellVM implements IViewModel {

	public int changjianwenti_biaotiID;
	public String changjianwenti_biaoti;
	public String changjianwenti_fabushijian;

	public ChangjianwentiListBoxCellVM(GonggaoListLM gonggao) {
		changjianwenti_biaotiID = gonggao.id;
		changjianwenti_biaoti = gonggao.biaoti;
		changjianwenti_fabushijian = gonggao.riqi;
	}

	@Override
	public Class<?> getViewClass() {
		return ChangjianwentiListBoxCell.class;
	}
}
