package drateRa;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

//------------------------------------------------------------------------------
//------------------------------------------------------------------------------
//-																			   -
//-																			   -
//-         Focus on Multi-line text of the textview (TextView) or EditText    -
//- 	      Caculate total height that the multi-line text occupies.		   -
//-         Caculate the total number of rows of the Multi-line text			   -
//-         Caculate the location (estimate) of each row in multi-line text     -
//-         Its able to caculate the height of multi-line text from the first  -
//- 		  row up to an optional row of the multi-line text form.			   -
//-																			   -
//------------------------------------------------------------------------------
//------------------------------------------------------------------------------
@BA.Version(1.0f) 

@BA.ShortName("drateRa")
public class TextMeasure {

	/**
	 * Lays Text out at the view's layout width minus horizontal padding, with no extra line
	 * spacing. It returns the pixel height of all lines.
	 */
	public int MultilineTextHeight(TextView TextView1, CharSequence Text){
		// includepad true adds the font's padding above the first line and below the last, so the
		// height is slightly more than the line count times the line height.
		StaticLayout sl;
		// Uses getLayoutParams().width, so this must be an explicit pixel width. Wrap or match
		// values are negative and would not give a real width.
		sl = new StaticLayout(Text, TextView1.getPaint(), 
				TextView1.getLayoutParams().width - 
				(TextView1.getPaddingLeft() + 
				TextView1.getPaddingRight()), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

		// The top of the line one past the last is the bottom of the last line, so this is the
		// total height. For example, 3 lines of 20 px give getLineTop(3) = 60.
		return sl.getLineTop(sl.getLineCount());
	
	}
	
	
	/**
	 * Counts the wrapped lines at the same width as MultilineTextHeight, so the two results always
	 * agree for the same view and text.
	 */
	public int MultilineTextRowCount(TextView TextView1, CharSequence Text){
		StaticLayout sl;
		sl = new StaticLayout(Text, TextView1.getPaint(), 
				TextView1.getLayoutParams().width - (TextView1.getPaddingLeft() + 
				TextView1.getPaddingRight()), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

		return sl.getLineCount();
	
	}
	
	
	/**
	 * Returns the top y of each row, starting with 0 for row 0. For example, with 20 px rows the
	 * list is 0, 20, 40.
	 */
	public List ListMultilineTextEachRowHeight(TextView TextView1, CharSequence Text){
		StaticLayout sl;
		sl = new StaticLayout(Text, TextView1.getPaint(), 
				TextView1.getLayoutParams().width - (TextView1.getPaddingLeft() + 
				TextView1.getPaddingRight()), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
		
		List rowTops = new List();
		rowTops.Initialize();
		
		// getLineCount is read on each pass, but a StaticLayout never changes after it is built.
		for (int i=0;i<sl.getLineCount();i++)
			rowTops.Add(sl.getLineTop(i));
		
		return rowTops;
	
	}
	
	/**
	 * Returns the height of the rows before RowNum, which is also RowNum's top. A RowNum at or
	 * past the line count returns the full height instead.
	 */
	public int MultilineTextHeightAtRowNum(TextView TextView1, CharSequence Text, int RowNum){
		StaticLayout sl;
		sl = new StaticLayout(Text, TextView1.getPaint(), 
				TextView1.getLayoutParams().width - (TextView1.getPaddingLeft() + 
				TextView1.getPaddingRight()), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

		// RowNum must be 0 or more, because only the upper end is clamped. For example, with 3
		// rows of 20 px, RowNum 2 gives 40 and RowNum 5 gives 60.
		if (sl.getLineCount() > RowNum)
			return sl.getLineTop(RowNum);
		else
			return sl.getLineTop(sl.getLineCount());
		
	}

	
}
