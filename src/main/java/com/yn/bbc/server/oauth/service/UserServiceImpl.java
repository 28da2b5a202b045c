/*
 * Spring bean named userService that implements UserService over UserMapper. DomainMapper is used
 * only to remove a user's domains before the user itself. Most methods delegate directly.
 * listUserPage turns on PageHelper paging when both page fields are set and packs the list with
 * its page data into the response envelope.
 */
package com.yn.bbc.server.oauth.service;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.yn.bbc.server.oauth.api.UserService;
import com.yn.bbc.server.oauth.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.oauth.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.oauth.api.dto.BaseResponseDTO;
import com.yn.bbc.server.oauth.api.entity.User;
import com.yn.bbc.server.oauth.mapper.DomainMapper;
import com.yn.bbc.server.oauth.mapper.UserMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl implements UserService {

	@Autowired
	private UserMapper userDao;
	
	@Autowired
	private DomainMapper domainDao;

	public User findById(Long id) {
		return userDao.findById(id);
	}

	public void insert(User user) {
		userDao.insert(user);
	}

	public BaseResponseDTO<BasePageResponseDTO<User>> listUserPage(BasePageRequestDTO basePageRequestDTO) {
		BaseResponseDTO<BasePageResponseDTO<User>> dto = new BaseResponseDTO<BasePageResponseDTO<User>>();
		Page page = null;
		if (basePageRequestDTO.getPageSize() != null && basePageRequestDTO.getCurrentPage() != null) {
			// startPage applies to the next query run on this thread, so it must directly precede
			// the mapper call. For example, page 2 with size 5 fetches rows 6 to 10.
			page = PageHelper.startPage(basePageRequestDTO.getCurrentPage(), basePageRequestDTO.getPageSize());
		}
		// With paging on, the returned list is a PageHelper Page, which supplies pageNum,
		// pageSize, pages and total. For example, 12 users at size 5 give 3 pages and a total of
		// 12.
		List<User> list = userDao.listUserPage(basePageRequestDTO);

		// without paging the whole list is returned as a single page
		if (null == page)
			dto.setResult(new BasePageResponseDTO<User>(1, list.size(), 1, Long.valueOf(list.size()), list));
		else
			dto.setResult(new BasePageResponseDTO<User>(page.getPageNum(), page.getPageSize(), page.getPages(),
					page.getTotal(), list));

		return dto;
	}

	public User findByAppid(String appid) {
		return userDao.findByAppid(appid);
	}

	public void update(User user) {
		userDao.updateByPrimaryKey(user);
	}

	public void delete(Long id) {
		// The user's domains are deleted first and the user row second.
		domainDao.deleteByUserId(id);
		userDao.deleteByPrimaryKey(id);
	}
}
