/*
 * Admin endpoints for OAuth clients under /user, built on the UserService and DomainService beans.
 * The list endpoint returns users as JSON, add shows the form, and save inserts a user together
 * with one Domain. Update rewrites the stored user that has the submitted appid.
 */
package com.yn.bbc.server.oauth.controller;

import com.yn.bbc.server.oauth.api.DomainService;
import com.yn.bbc.server.oauth.api.UserService;
import com.yn.bbc.server.oauth.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.oauth.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.oauth.api.dto.BaseResponseDTO;
import com.yn.bbc.server.oauth.api.entity.Domain;
import com.yn.bbc.server.oauth.api.entity.User;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("oauthUserController")
@RequestMapping("/user")
public class UserController  {

	@Resource(name="userService")
	private UserService userService;
	
	@Resource(name="domainService")
	private DomainService domainService;
	
    @RequestMapping("/list")
    @ResponseBody
    List<User> findUser(ModelMap model) {
    	// Fixed to page 1 with a page size of 5, so only the first five users are listed.
    	BasePageRequestDTO basePageRequestDTO = new BasePageRequestDTO();
		basePageRequestDTO.setPageSize(5);
		basePageRequestDTO.setCurrentPage(1);
		BaseResponseDTO<BasePageResponseDTO<User>> response=userService.listUserPage(basePageRequestDTO);
		// The result is never null here, because listUserPage sets one on both of its paths. The
		// size is printed to standard output before the list is returned.
		System.out.println("size"+response.getResult().getValues().size());
		return response.getResult().getValues();
    }
    
    @RequestMapping("/add")
    String addUser(ModelMap model) {
 		return "oauth/user/add";
     }
    
    @RequestMapping("/save")
    String saveUser(User user,HttpServletRequest request,ModelMap model) {
    	user.setCreateTime(new Date());
    	// The user is inserted before the Domain that references it. Each save creates exactly one
    	// domain, named by the domain request parameter.
    	userService.insert(user);
    	
    	Domain domain= new Domain();
    	String name = request.getParameter("domain");
    	domain.setName(name);
    	domain.setCreateTime(new Date());
    	domain.setUser(user);
    	domainService.insert(domain);
    	return "oauth/user/save";
    }
    
    @RequestMapping("/update")
    String updateUser(User user,HttpServletRequest request,ModelMap model) {
    	// The record is looked up by the submitted appid. If no user has that appid, the add form
    	// is shown and nothing is written.
    	User u=userService.findByAppid(user.getAppid());
    	if(null==u)
    		return "oauth/user/add";
    	// The id and createTime are copied from the stored record, so the bound form values cannot
    	// change them. Only modifyTime is set to the current time.
    	user.setId(u.getId());
    	user.setCreateTime(u.getCreateTime());
    	user.setModifyTime(new Date());
    	userService.update(user);
    	return "oauth/user/save";
    }
}
