// Stand-in for the platform: commit saves the updated records, then runs the executors.
package com.fenvoza.framework.data;

import com.fenvoza.framework.collection.Executor;
import com.fenvoza.framework.orm.DAO;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
	private List<DAO<?>> daos = new ArrayList<>();
	private List<Executor> executors = new ArrayList<>();

	public void update(DAO<?> dao) {
		daos.add(dao);
	}

	public void addExecutor(Executor executor) {
		executors.add(executor);
	}

	public void commit() {
		List<Executor> list = executors;
		for (DAO<?> dao : daos)
			dao.save();
		daos = new ArrayList<>();
		executors = new ArrayList<>();
		for (Executor executor : list)
			executor.execute();
	}
}
