/*
 * Reads the question color string once, when the interface is initialised, and drops its first
 * character.
 */
package unnamed;

public interface ColorConstants {

	//默认题目字体颜色
	String questionColor = 
			AppUtils.getAppContext()
			.getString(StringResourceIds.ape_question_color)
			.substring(1);
}
