/*
 * JAX-RS contract for User accounts under /user, producing JSON or XML. UserServiceImpl backs it
 * with UserMapper, and both controllers inject it as the userService bean and call it in-process.
 */
package com.yn.bbc.server.oauth.api;

import com.yn.bbc.server.oauth.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.oauth.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.oauth.api.dto.BaseResponseDTO;
import com.yn.bbc.server.oauth.api.entity.User;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/user")
@Produces({ "application/json; charset=UTF-8", "text/xml; charset=UTF-8" })
public interface UserService {
	@GET
	@Path("/findById/{id}/")
	User findById(@PathParam("id") Long id);
	
	@GET
	@Path("/findByAppid/{appid}/")
	User findByAppid(String appid);
	
	// The page is returned wrapped twice, as a BasePageResponseDTO inside a BaseResponseDTO. When
	// the request lacks a page size or a current page, the implementation returns every user as
	// one page.
	@GET
	@Path("/listUserPage/")
	BaseResponseDTO<BasePageResponseDTO<User>> listUserPage(BasePageRequestDTO basePageRequestDTO);
	
	@GET
	@Path("/insert")
	void insert(User user);
	
	@GET
	@Path("/update")
	void update(User user);
	
	@GET
	@Path("/delete/{id}/")
	void delete(Long id);
}
