/*
 * Checks the simple workflow end to end through the example host: the type's workflows, the
 * buttons offered at each node, committing, applying for a step, approving, restarting and
 * rejecting an unknown action. Before each test, ExampleHost.setUp registers workflow 1 again and
 * resets both leave records to drafts, while instances made by earlier tests stay in the static
 * stores. The helpers send commands under the SimpleWorkflow alias and read either the response or
 * record 1. The other tests call AuditStatus, the adapter, WorkflowUtil and the page directly.
 */
package com.fenvoza.simpleworkflow;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.simpleworkflow.code.AuditStatus;
import com.fenvoza.simpleworkflow.example.ExampleHost;
import com.fenvoza.simpleworkflow.example.LeaveWorkflow;
import com.fenvoza.simpleworkflow.item.SimpleWorkflowAdapter;
import com.fenvoza.workflow.core.WorkflowUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class SimpleWorkflowTest {
	/**
	 * LEAVE starts with a space so it can be appended to any command; HEAD is all that a button
	 * table with no rows prints.
	 */
	static final String LEAVE = " WorkflowID=1 InstanceType=Leave SimpleID=1", HEAD = "ID|Event|Icon|Name";

	@Before
	public void setUp() throws Exception {
		ExampleHost.setUp();
	}

	static Mapx<String, Object> ask(String line) throws Exception {
		return ExampleHost.request("SimpleWorkflow." + line).Response;
	}

	/**
	 * Takes the button table from Data when the handler set it, and from ButtonsDT otherwise.
	 */
	static String buttons(String line) throws Exception {
		Mapx<String, Object> answer = ask(line);
		return "" + answer.get(answer.containsKey("Data") ? "Data" : "ButtonsDT");
	}

	static Mapx<String, Object> leave() {
		return new LeaveWorkflow().getDAO("1").toMapx();
	}

	@Test
	public void getWorkflowsListsTheTypesWorkflows() throws Exception {
		assertEquals("ID|Name\n1|Leave approval", ask("getWorkflows").getString("Result"));
	}

	@Test
	public void startButtons() throws Exception {
		// Workflow 9 does not exist, so no buttons come back. An empty InstanceID gives the start
		// node's actions, Save draft (-1) and Submit (1).
		assertEquals(HEAD, buttons("loadButtons WorkflowID=9 InstanceType=Leave"));
		String start = buttons("loadButtons InstanceID=" + LEAVE);
		assertTrue(start.contains("workflowTempSave(1,0,-1)") && start.contains("workflowCommitAction(1,0,1,true)"));
		assertEquals(HEAD, new LeaveWorkflow().getButtons(0, 1, true).toString());
	}

	@Test
	public void recordGoesThroughTheWorkflowAndRestarts() throws Exception {
		// InstanceID=0 starts a new instance. After Submit the instance sits at node 1 without
		// having applied, so Apply (-3) is its only button.
		Mapx<String, Object> answer = ask("commitAction InstanceID=0 ActionID=1 NextStepUser=boss" + LEAVE);
		assertEquals("Workflow operation succeeded Next step: boss", answer.get("Message"));
		assertEquals(AuditStatus.WORKFLOW, leave().getInt("Status"));
		long id = leave().getLong("InstanceID");
		String at = "(1," + id;
		assertEquals(HEAD + "\nApplyStep|workflowApplyStep" + at + ",1)|icons/icon003a16.png|Apply", answer.getString("Data"));
		answer = ask("applyStep NodeID=2 InstanceID=" + id + LEAVE);
		// Applying for node 2 fails because the instance is at node 1; applying for node 1 then
		// offers Approve (2) and Reject.
		assertTrue(answer.getString("Message").startsWith("Apply for step failed:"));
		String step = buttons("applyStep NodeID=1 InstanceID=" + id + LEAVE);
		assertTrue(step.contains("workflowCommitAction" + at + ",2,false)") && step.contains("Reject"));
		assertEquals("success", ask("commitAction ActionID=2 InstanceID=" + id + LEAVE).get("Status"));
		assertEquals(AuditStatus.AUDITED, leave().getInt("Status"));
		assertEquals(HEAD + "\nRestart|workflow_restart" + at + ")|icons/icon003a16.png|Apply for edit", buttons("loadButtons InstanceID=" + id + LEAVE));
		assertEquals(HEAD + "\nCommitAction1|workflowCommitAction" + at + ",1,true)|icons/icon003a16.png|Submit", buttons("restart InstanceID=" + id + LEAVE));
		assertEquals(AuditStatus.DRAFT, leave().getInt("Status"));
		// An instance that does not exist gives the start buttons, without its ID and without Save
		// draft.
		String restarted = buttons("restart InstanceID=999999" + LEAVE);
		assertTrue(restarted.contains("workflowCommitAction(1,"));
		assertFalse(restarted.contains("999999") || restarted.contains("TempSave"));
	}

	@Test
	public void unknownActionFailsAndCommitsNothing() throws Exception {
		Mapx<String, Object> answer = ask("commitAction InstanceID=0 ActionID=42" + LEAVE);
		// Action 42 is not in workflow 1, so nothing is committed and record 1 gets no InstanceID.
		assertEquals("fail", answer.get("Status"));
		assertTrue(answer.getString("Message").startsWith("Workflow operation failed:"));
		assertEquals(null, leave().get("InstanceID"));
	}

	@Test
	public void auditWaitsForTheCommit() throws Exception {
		ask("commitAction InstanceID=0 ActionID=1" + LEAVE);
		Transaction tran = new Transaction();
		// Runs Approve in a transaction of its own, so the status can be checked before and after
		// that transaction commits.
		WorkflowUtil.findAction(1, 2).execute(tran, leave().getLong("InstanceID"), null, null);
		assertEquals(AuditStatus.WORKFLOW, leave().getInt("Status"));
		tran.commit();
		assertEquals(AuditStatus.AUDITED, leave().getInt("Status"));
	}

	@Test
	public void decodeNamesStatuses() {
		DataTable dt = new DataTable();
		dt.insertColumn("Status");
		dt.insertRow(new Object[] { AuditStatus.DRAFT });
		dt.insertRow(new Object[] { 99 });
		AuditStatus.decode(dt);
		// Decoding a second time must add no second name column; code 99 has no name, so null is
		// printed for it.
		AuditStatus.decode(dt);
		assertEquals("Status|StatusName\n10|@{Simpleworkflow.FirstDraft}\n99|null", dt.toString());
		assertEquals("@{Simpleworkflow.Audited}", new AuditStatus().get("30"));
	}

	@Test
	public void adapterGivesRecordFieldsAndReportsDeletion() throws Exception {
		SimpleWorkflowAdapter adapter = new SimpleWorkflowAdapter();
		// These instances are never committed. Only type Leave with a non-empty data ID yields the
		// record's fields.
		assertEquals("Leave 1", adapter.getVariables(WorkflowUtil.createInstance(new Transaction(), 1, "Leave", "1", "0")).get("Title"));
		assertTrue(adapter.getVariables(WorkflowUtil.createInstance(new Transaction(), 1, "Other", "1", "0")).isEmpty());
		assertTrue(adapter.getVariables(WorkflowUtil.createInstance(new Transaction(), 1, "Leave", "", "0")).isEmpty());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures the line that LeaveWorkflow.onWorkflowDelete prints.
		System.setOut(new PrintStream(printed));
		WorkflowUtil.deleteWorkflow(1);
		System.setOut(out);
		assertEquals("Workflow 1 deleted", printed.toString().trim());
	}

	@Test
	public void pageIncludesTheScript() throws Exception {
		String page = ExampleHost.page();
		for (String function : new String[] { "workflow_restart(", "workflowApplyStep(", "workflowTempSave(", "workflowCommitAction(" })
			assertTrue(page.contains("function " + function));
	}
}
