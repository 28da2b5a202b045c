/*
 * Handles /oauth/authorize.do. It looks up the client by appid, compares the supplied secret, and
 * matches the redirect URL's origin against the client's domains. On a match it pushes a fresh
 * code to the client's codeUrl and redirects back carrying appid and code. Any failed check falls
 * through to the authorize view.
 */
package com.yn.bbc.server.oauth.controller;

import com.yn.bbc.server.oauth.api.UserService;
import com.yn.bbc.server.oauth.api.entity.Domain;
import com.yn.bbc.server.oauth.api.entity.User;
import com.yn.bbc.server.oauth.utils.HTTPUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("oauthController")
@RequestMapping("/oauth")
public class OauthController  {

	@Resource(name="userService")
	private UserService userService;
	
	@RequestMapping("/authorize.do")
	public String code(HttpServletRequest request) throws IOException{
		
		String appid=request.getParameter("appid");
		String redirect_url=request.getParameter("redirect_url");
		String secret=request.getParameter("secret");
		
		User user = userService.findByAppid(appid);
		
		// No code is issued unless the appid resolves to a user with a codeUrl and a redirect_url
		// was sent.
		if(null!=user&&null!=user.getCodeUrl()&&null!=redirect_url){
			if(user.getSecret().equals(secret)){
				Set<Domain> domains = user.getDomains();
				Iterator<Domain> it=domains.iterator();
				while(it.hasNext()){
					Domain domain=it.next();
					// scheme + "//" + host of the redirect target
					String[] dom = redirect_url.split("/");
					String url=dom.length>2?dom[0]+"//"+dom[2]:null;
					if(null!=url&&url.equals(domain.getName())){
						// The code is the first 16 hex characters of a random UUID with its
						// hyphens removed.
						String code =UUID.randomUUID().toString().replaceAll("-", "").substring(0,16); 
						String result=HTTPUtil.sendCode(user.getCodeUrl()+"/admin/setCode.do", code);
						// Only a literal "success" reply from setCode.do leads to the redirect,
						// and any other reply moves on to the next domain. The code is appended
						// with & when redirect_url already has a query string, otherwise with ?.
						if("success".equals(result))
							return "redirect:"+redirect_url+(redirect_url.contains("?")?"&":"?")+"appid="+appid+"&code="+code;	
					}
				}
			}
		}
		
		return "oauth/oauth/authorize";
	}
	
}
