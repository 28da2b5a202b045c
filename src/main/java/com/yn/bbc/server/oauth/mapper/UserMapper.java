/*
 * MyBatis mapper for User rows. UserServiceImpl calls listUserPage right after
 * PageHelper.startPage, so that query can be limited to the requested page.
 */
package com.yn.bbc.server.oauth.mapper;

import com.yn.bbc.server.oauth.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.oauth.api.entity.User;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserMapper {
	User findById(Long id);

	User findByAppid(String appid);

	List<User> listUserPage(BasePageRequestDTO basePageRequestDTO);

	void insert(User record);

	int updateByPrimaryKey(User record);

	void deleteByPrimaryKey(Long id);

}
