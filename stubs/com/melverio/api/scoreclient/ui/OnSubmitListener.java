// Stand-in for the score-client library: told the name a score was submitted under.
package com.melverio.api.scoreclient.ui;

public interface OnSubmitListener {
	void OnSubmit(String username);
}
