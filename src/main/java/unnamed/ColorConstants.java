package unnamed;

public interface ColorConstants {

	//默认题目字体颜色
	String questionColor = 
			InitContext.getInitContext()
			.getString(StringResourceIds.ape_question_color)
			.substring(1);
}
