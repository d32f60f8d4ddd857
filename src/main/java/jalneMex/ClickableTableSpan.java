package jalneMex;

import android.text.style.ClickableSpan;

/**
 * Custom span for clickable TextView
 */
public abstract class ClickableTableSpan extends ClickableSpan {
	protected String tableHtml;
	
	/**
	 * Sets the part of the html code contained by the table tag.
	 * 
	 * @param tableHtml The html code of a table.
	 */
	public void setTableHtml(final String tableHtml) {
		this.tableHtml = tableHtml;
	}

	public String getTableHtml() {
		return tableHtml;
	}
	
	/**
	 * Creates and returns a copy of <code>this</code>.
	 * @return A copy of this object.
	 */
	public abstract ClickableTableSpan newInstance();
}
