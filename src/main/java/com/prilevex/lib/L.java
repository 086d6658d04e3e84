/*
 * Static access point holding one shared instance of each helper library, all created when L is
 * first initialized.
 */
package com.prilevex.lib;

import com.prilevex.service.ServiceLib;

public class L {
	/**
	 * 应用相关
	 */
	public static AppLib app = new AppLib();
	/**
	 * 本地文件
	 */
	public static FileLib file = new FileLib();
	/**
	 * 字符串
	 */
	public static StringLib string = new StringLib();
	/**
	 * 操作
	 */
	public static OperationLib operation = new OperationLib();
	/**
	 * 定时器
	 */
	public static TimerLib timer = new TimerLib();
	/**
	 * 对话框
	 */
	public static DialogLib dialog = new DialogLib();
	/**
	 * 服务
	 */
	public static ServiceLib service = new ServiceLib();
	
}
