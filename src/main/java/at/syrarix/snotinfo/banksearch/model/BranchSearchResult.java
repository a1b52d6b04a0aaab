/*
 * Holds one search's branches as an ordered list and as a map from object id to branch.
 */
package at.syrarix.snotinfo.banksearch.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wraps a {@link ArrayList} of {@link BankBranch} together with a branchMap.
 */
public class BranchSearchResult {
	
	private ArrayList branches;
	private HashMap branchMap;

    /**
     * Both start empty, so a search with no results yields empty collections, not null.
     */
    public BranchSearchResult() {
		this.branches = new ArrayList();
		this.branchMap = new HashMap();
    }

	public ArrayList<BankBranch> getBranches() {
		return branches;
	}

	public void setBranches(ArrayList branches) {
		this.branches = branches;
	}

	/**
	 * Replaces the map independently of the list; nothing here keeps the two in step.
	 */
	public void setBranchMap(HashMap branchMap) {
		this.branchMap = branchMap;
	}

	public HashMap<String, BankBranch> getBranchMap() {
		return branchMap;
	}
}
