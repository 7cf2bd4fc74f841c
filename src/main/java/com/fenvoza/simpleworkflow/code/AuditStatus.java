/*
 * Fixed code type for the audit status of business records: draft 10, in circulation 20, audited
 * 30, each registered with a language-key label.
 */
package com.fenvoza.simpleworkflow.code;

import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.platform.FixedCodeType;

/**
 * 审批状态
 */
public class AuditStatus extends FixedCodeType {
	public static final String ID = "AuditStatus";
	public static final int DRAFT = 10;
	public static final int WORKFLOW = 20;
	public static final int AUDITED = 30;

	public AuditStatus() {
		super(ID, "@{Simpleworkflow.AuditStatus}", false, false);
		addFixedItem("" + DRAFT, "@{Simpleworkflow.FirstDraft}", null);
		addFixedItem("" + WORKFLOW, "@{Simpleworkflow.Circulation}", null);
		addFixedItem("" + AUDITED, "@{Simpleworkflow.Audited}", null);
	}

	public static String getStatusName(int status) {
		switch (status) {
		case DRAFT:
			return "@{Simpleworkflow.FirstDraft}";
		case WORKFLOW:
			return "@{Simpleworkflow.Circulation}";
		case AUDITED:
			return "@{Simpleworkflow.Audited}";
		// Unknown codes have no label.
		default:
			return null;
		}
	}

	/**
	 * Adds a StatusName column when absent and fills it from each row's Status; a status outside
	 * 10, 20 and 30, such as 15, yields null.
	 */
	public static void decode(DataTable dt) {
		if (!dt.containsColumn("StatusName"))
			dt.insertColumn("StatusName");
		for (DataRow dr : dt) {
			dr.set("StatusName", getStatusName(dr.getInt("Status")));
		}
	}
}
