/*
 * Translates comma-separated tag id strings into tag names and back, using the tag beans supplied
 * through setTagList. Both directions compare text, turning each bean's id or name into a string
 * by concatenating it with "". When no list has been set or the input is blank, the result is "".
 * A single value is handled by a first-match search. Several values are split on commas and every
 * match is collected in input order.
 */
package unnamed;

import com.selnodex.itop.model.GetChannelTagListBean;

import java.util.List;

public class ChannelTagMapper {

	/**
	 * Stays null until setTagList is called, and while null both conversions return "".
	 */
	private List<GetChannelTagListBean.DataBean> tagList = null;

	public List<GetChannelTagListBean.DataBean> getTagList() {
		return tagList;
	}

	public void setTagList(List<GetChannelTagListBean.DataBean> tagList) {
		this.tagList = tagList;
	}

	/**
	 * 将id数组变成名字
	 */
	public String idsToNames(String ids) {
		// 判断数据是否为空
		if (tagList == null)
			return "";
		// 判断标签id串是否为空
		if (AppUtils.isBlank(ids))
			return "";
		// 单个id的情况
		if (!ids.contains(",")) {
			String name = "";
			for (int i = 0; i < tagList.size(); i++) {
				// The whole input is compared with the id, so " 3" with a space does not match 3.
				// The break keeps only the first bean with that id, and no match leaves name as
				// "".
				if (ids.equals("" + tagList.get(i).getId())) {
					name = "" + tagList.get(i).getName();
					break;
				}
			}
			return name;
		} else {
			// 将id字符串转换成id字符串数组
			String[] agentCharArray = ids.split(",");
			// 声明一个名字串
			String fullWords = "";
			// 循环处理每个id数组的值，取出对应的名字拼接到名字串内
			for (int i = 0; i < agentCharArray.length; i++) {
				// There is no break here, so a list holding the same id twice appends that name
				// twice, and ids with no match are dropped. For example, with beans {1:A, 2:B} the
				// input "2,9,1" builds "B,A,".
				for (int j = 0; j < tagList.size(); j++) {
					if (agentCharArray[i].equals("" + tagList.get(j).getId())) {
						fullWords = fullWords + tagList.get(j).getName() + ",";
					}
				}
			}

			// Removes the trailing comma, so "B,A," becomes "B,A".
			return AppUtils.isBlank(fullWords) ? "" : fullWords.substring(0, fullWords.length() - 1);
		}
	}

	/**
	 * 将名字数组变成数字id
	 */
	public String namesToIds(String names) {
		// 判断数据是否为空
		if (tagList == null)
			return "";
		// 判断标签名字串是否为空
		if (AppUtils.isBlank(names))
			return "";
		// 单个名字的情况
		if (!names.contains(",")) {
			String id = "";
			for (int i = 0; i < tagList.size(); i++) {
				// Names are matched exactly and case-sensitively. The first matching bean supplies
				// the id.
				if (names.equals("" + tagList.get(i).getName())) {
					id = "" + tagList.get(i).getId();
					break;
				}
			}
			return id;
		} else {
			// 将名字字符串转换成名字字符串数组
			String[] agentCharArray = names.split(",");
			// 声明一个id串
			String fullWords = "";
			// 循环处理每个名字数组的值，取出对应的id拼接到id串内
			for (int i = 0; i < agentCharArray.length; i++) {
				// Same scan as in idsToNames, but with names and ids swapped. With beans {1:A,
				// 2:B}, the input "B,A" builds "2,1," before the final comma is cut.
				for (int j = 0; j < tagList.size(); j++) {
					if (agentCharArray[i].equals("" + tagList.get(j).getName())) {
						fullWords = fullWords + tagList.get(j).getId() + ",";
					}
				}
			}
			return AppUtils.isBlank(fullWords) ? "" : fullWords.substring(0, fullWords.length() - 1);
		}
	}

}
