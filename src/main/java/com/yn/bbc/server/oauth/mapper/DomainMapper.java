/*
 * MyBatis mapper for Domain rows. It is used by DomainServiceImpl, and its deleteByUserId is also
 * called by UserServiceImpl when a user is deleted.
 */
package com.yn.bbc.server.oauth.mapper;

import com.yn.bbc.server.oauth.api.entity.Domain;

import java.util.Set;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DomainMapper {
	void insert(Domain record);

    int updateByPrimaryKey(Domain record);

    Set<Domain> findByUserId(Long userId);
    
    void deleteByUserId(Long userId);
    
    void deleteByPrimaryKey(Long id);

}
