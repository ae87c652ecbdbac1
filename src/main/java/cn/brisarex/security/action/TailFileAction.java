/*
 * Shows the last part of a file on the server. onIndex takes the path and byte count from request
 * parameters, falling back to values stored as app profile options. The count defaults to 1024 and
 * may not exceed 40000. When the file exists, onIndex reports its length, reads the tail through
 * FileDao and stores both values back as options, so a later visit without parameters reopens the
 * same file. Every outcome picks the view through setRETURNVIEW.
 */
package cn.brisarex.security.action;

import cn.bc.common.dao.FileDao;
import cn.bc.common.webapp.base.BaseAction;
import cn.brisarex.security.service.AppProfileOptionService;
import cn.brisarex.security.vo.AppProfileOption;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 查看服务器端文件的末尾部分
 */
public class TailFileAction extends BaseAction{
	//文件DAO
	private FileDao fileDao;
	private AppProfileOptionService appProfileOptionService;
	
	@Override
	protected void onIndex(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// "failed" is always overwritten below, so the view ends as either "success" or
		// "exception".
		String target="failed";
		try{
			byte [] tailByteArray=null;
			long fileLen=0;
			//取上次查看的文件路径
			String lastTailFilePath=request.getParameter("lastTailFilePath");
			if(StringUtils.isBlank(lastTailFilePath)){
				lastTailFilePath=appProfileOptionService.loadValueByName("lastTailFilePath");
			}
			//取上次查看的文件长度
			String lastTailFileLen=request.getParameter("lastTailFileLen");
			if(StringUtils.isBlank(lastTailFileLen)){
				lastTailFileLen=appProfileOptionService.loadValueByName("lastTailFileLen");
			}
			if(StringUtils.isBlank(lastTailFileLen)){
				lastTailFileLen="1024";
			}
			// A non-numeric count throws NumberFormatException here. Like the 40000 ceiling, it
			// lands in the catch and reaches the page as the message.
			if(new Integer(lastTailFileLen).intValue()>40000){
				throw new Exception("tail len is greater than 40000");
			}
			// A blank path or a missing file still yields "success", only with no fileLen or
			// tailByteArray attribute.
			if(StringUtils.isNotBlank(lastTailFilePath)){
				if(new File(lastTailFilePath).exists()){
					File file=new File(lastTailFilePath);
					//取文件长度，便于客户端和服务器端比较文件是否产生变化了
					fileLen=file.length();	
					request.setAttribute("fileLen", ""+fileLen);
					tailByteArray=fileDao.tail(lastTailFilePath,new Integer(lastTailFileLen));	
					//文件不存在或其它原因产生api错误，返回null
					if(tailByteArray!=null){
						request.setAttribute("tailByteArray", tailByteArray);
					}
					List<AppProfileOption> tempList=new ArrayList<AppProfileOption>();
					AppProfileOption profileOptionPath=new AppProfileOption();
					profileOptionPath.setOptionName("lastTailFilePath");
					profileOptionPath.setOptionDefaultValue(lastTailFilePath);
					AppProfileOption profileOptionLength=new AppProfileOption();
					profileOptionLength.setOptionName("lastTailFileLen");
					profileOptionLength.setOptionDefaultValue(lastTailFileLen);
					tempList.add(profileOptionPath);
					tempList.add(profileOptionLength);
					// The values are saved only after the read and only for a file that exists, so
					// a path that does not exist never replaces the stored one.
					appProfileOptionService.saveAppProfileOptions(tempList);
				}
			}
			request.setAttribute("lastTailFilePath", lastTailFilePath);
			request.setAttribute("lastTailFileLen", lastTailFileLen);
			target="success";
		}
		catch(Exception ex){
			ex.printStackTrace();
			target="exception";
			request.setAttribute("message", ex.getMessage());
		}
		super.setRETURNVIEW(target);
	}
	
	public void setFileDao(FileDao fileDao) {
		this.fileDao = fileDao;
	}
	
	public void setAppProfileOptionService(
			AppProfileOptionService appProfileOptionService) {
		this.appProfileOptionService = appProfileOptionService;
	}
}
