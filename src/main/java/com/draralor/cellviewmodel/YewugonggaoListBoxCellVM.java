/*
 * View model for YewugonggaoListBoxCell with an id, a title and a time. The no-argument
 * constructor leaves the id at 0 and the strings null for the caller to fill. The GonggaoListLM
 * constructor copies id, biaoti and riqi into them.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.YewugonggaoListBoxCell;
import com.draralor.logicmodel.GonggaoListLM;

public class YewugonggaoListBoxCellVM implements IViewModel {

	public int yewugonggao_gonggaoId;
	public String yewugonggao_gonggaomingcheng;
	public String yewugonggao_gonggaoshijian;

	public YewugonggaoListBoxCellVM() {

	}

	public YewugonggaoListBoxCellVM(GonggaoListLM gonggao) {
		this.yewugonggao_gonggaoId = gonggao.id;
		this.yewugonggao_gonggaomingcheng = gonggao.biaoti;
		this.yewugonggao_gonggaoshijian = gonggao.riqi;
	}

	@Override
	public Class<?> getViewClass() {
		return YewugonggaoListBoxCell.class;
	}

}
