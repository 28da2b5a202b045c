/*
 * Spring bean named domainService that implements DomainService. Each method delegates one-to-one
 * to the matching DomainMapper call and adds no checks of its own.
 */
package com.yn.bbc.server.oauth.service;

import com.yn.bbc.server.oauth.api.DomainService;
import com.yn.bbc.server.oauth.api.entity.Domain;
import com.yn.bbc.server.oauth.mapper.DomainMapper;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("domainService")
public class DomainServiceImpl implements DomainService{

	@Autowired
	private DomainMapper domainDao;

	@Override
	public void insert(Domain domain) {
		domainDao.insert(domain);
	}

	@Override
	public void update(Domain domain) {
		// The row count returned by updateByPrimaryKey is discarded, so callers cannot tell
		// whether any row changed.
		domainDao.updateByPrimaryKey(domain);
	}

	@Override
	public Set<Domain> findByUserId(Long userId) {
		return domainDao.findByUserId(userId);
	}

	@Override
	public void deleteByUserId(Long userId) {
		domainDao.deleteByUserId(userId);	
	}

	@Override
	public void delete(Long id) {
		domainDao.deleteByPrimaryKey(id);
		
	}
	
	
}
