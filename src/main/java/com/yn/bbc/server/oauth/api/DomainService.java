/*
 * JAX-RS contract for Domain records under the domain path, producing JSON or XML.
 * DomainServiceImpl implements it by forwarding each call to DomainMapper.
 */
package com.yn.bbc.server.oauth.api;

import com.yn.bbc.server.oauth.api.entity.Domain;

import java.util.Set;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("domain")
@Produces({ "application/json; charset=UTF-8", "text/xml; charset=UTF-8" })
public interface DomainService{
	
	@GET
	@Path("/insert")
	void insert(Domain domain);
	
	@GET
	@Path("/update")
	void update(Domain domain);
	
	// The path id is treated as a user id, so this returns every Domain belonging to that user.
	@GET
	@Path("/get/{id}/")
	Set<Domain> findByUserId(@PathParam("id") Long id);
	
	@GET
	@Path("/deleteByUserId/{userId}")
	void deleteByUserId(@PathParam("userId") Long userId);
	
	@GET
	@Path("/delete/{id}")
	void delete(@PathParam("id") Long id);

}
