// Stand-in for the platform's request handling: loads the plug-in and serves requests typed on standard input.
package com.fenvoza.simpleworkflow.example;

import com.fenvoza.framework.Current;
import com.fenvoza.framework.RequestData;
import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.extend.action.ZhtmlContext;
import com.fenvoza.framework.extend.action.ZhtmlExtendAction;
import com.fenvoza.simpleworkflow.AuditMethod;
import com.fenvoza.simpleworkflow.SimpleWorkflowPlugin;
import com.fenvoza.simpleworkflow.action.SimpleWorkflowUIAction;
import com.fenvoza.simpleworkflow.code.AuditStatus;
import com.fenvoza.simpleworkflow.item.SimpleWorkflowType;
import com.fenvoza.simpleworkflow.service.SimpleWorkflowService;
import com.fenvoza.simpleworkflow.ui.SimpleWorkflowUI;
import com.fenvoza.workflow.core.Workflow;
import com.fenvoza.workflow.core.WorkflowUtil;
import com.fenvoza.workflow.service.WorkflowService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class ExampleHost {
	static SimpleWorkflowPlugin plugin = new SimpleWorkflowPlugin();
	static Map<String, Class<?>> aliases = new HashMap<>();
	static ZhtmlExtendAction[] pageActions;

	public static void setUp() throws Exception {
		plugin.start();
		WorkflowService.getInstance().register(new SimpleWorkflowType());
		aliases.put(SimpleWorkflowUI.class.getAnnotation(Alias.class).value(), SimpleWorkflowUI.class);
		pageActions = new ZhtmlExtendAction[] { new SimpleWorkflowUIAction() };
		SimpleWorkflowService.getInstance().register(new LeaveWorkflow());
		// From start node 0, Save draft (-1) stays at 0 and Submit (1) goes to node 1; at node 1,
		// Apply (-3) stays put, Approve (2) goes on to node 2 and Reject (3) goes back to 0.
		Workflow workflow = new Workflow(1, "Leave approval", SimpleWorkflowType.ID);
		workflow.addAction(-1, "Save draft", 0, 0);
		workflow.addAction(1, "Submit", 0, 1).getData().put("AllowSelectUser", "1");
		workflow.addAction(-3, "Apply", 1, 1).getData().put("NodeID", 1);
		workflow.addAction(2, "Approve", 1, 2);
		workflow.addAction(3, "Reject", 1, 0);
		workflow.setNodeMethod(2, AuditMethod.ID);
		WorkflowUtil.addWorkflow(workflow);
		// Saving replaces each stored record whole, so a rerun of setUp resets "1" and "2" to
		// drafts without an InstanceID.
		Transaction tran = new Transaction();
		for (String id : new String[] { "1", "2" }) {
			Leave leave = new Leave();
			leave.setV("ID", id);
			leave.setV("Title", "Leave " + id);
			leave.setV("Status", AuditStatus.DRAFT);
			tran.update(leave);
		}
		tran.commit();
	}

	/**
	 * The first word is cut at its last dot into alias and method name, and each other word at its
	 * first '=' into a request value. For example, "SimpleWorkflow.applyStep NodeID=1" calls
	 * applyStep() with NodeID "1", and a word without '=' becomes both key and value.
	 */
	public static UIFacade request(String line) throws Exception {
		String[] words = line.split(" ");
		RequestData data = new RequestData();
		for (int i = 1; i < words.length; i++)
			data.put(words[i].split("=")[0], words[i].substring(words[i].indexOf('=') + 1));
		// This must precede the handler's creation, since UIFacade takes its Request from Current
		// when constructed.
		Current.init(data);
		int dot = words[0].lastIndexOf('.');
		// An unknown alias throws, as does a method that is not public and parameterless; main
		// prints either as an error line.
		UIFacade ui = (UIFacade) aliases.get(words[0].substring(0, dot)).newInstance();
		Object result = ui.getClass().getMethod(words[0].substring(dot + 1)).invoke(ui);
		// A returned value is stored under Result, beside whatever the handler set itself.
		if (result != null)
			ui.$S("Result", result);
		return ui;
	}

	/**
	 * Shows only committed state, since it reads the records back from the store.
	 */
	public static DataTable records() {
		DataTable dt = new DataTable();
		dt.insertColumn("ID");
		dt.insertColumn("Title");
		dt.insertColumn("Status");
		for (String id : new String[] { "1", "2" }) {
			Map<String, Object> leave = new LeaveWorkflow().getDAO(id).toMapx();
			dt.insertRow(new Object[] { id, leave.get("Title"), leave.get("Status") });
		}
		// State lives in static fields filled by setUp, which must run first; until then the alias
		// map is empty and every request fails.
		AuditStatus.decode(dt);
		return dt;
	}

	public static String page() throws Exception {
		ZhtmlContext context = new ZhtmlContext();
		for (ZhtmlExtendAction action : pageActions)
			if (action.isUsable())
				action.execute(context);
		return context.Output.toString();
	}

	public static void main(String[] args) throws Exception {
		setUp();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			try {
				if (line.equals("records"))
					System.out.println(records());
				else if (line.equals("page"))
					System.out.println(page());
				else if (line.startsWith("delete "))
					WorkflowUtil.deleteWorkflow(Long.parseLong(line.substring(7)));
				else if (!line.isEmpty()) {
					UIFacade ui = request(line);
					// Status and Message are printed only when the handler set a status; after
					// that, every DataTable in the response is printed.
					if (ui.Response.get("Status") != null)
						System.out.println(ui.Response.get("Status") + ": " + ui.Response.get("Message"));
					for (Object value : ui.Response.values())
						if (value instanceof DataTable)
							System.out.println(value);
				}
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
		plugin.stop();
	}
}
