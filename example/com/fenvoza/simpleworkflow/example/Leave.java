// Example business record: a leave request (ID, Title, Status, InstanceID).
package com.fenvoza.simpleworkflow.example;

import com.fenvoza.framework.orm.DAO;

/**
 * Fields are set by name with setV, as in ExampleHost.setUp.
 */
public class Leave extends DAO<Leave> {
}
