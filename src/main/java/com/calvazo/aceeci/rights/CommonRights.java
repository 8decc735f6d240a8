package com.calvazo.aceeci.rights;

/**
 * Contract for checking whether a user may use a given function.
 */
public interface CommonRights {
	
	/**
	 * 校验用户对于功能权限
	 * @param userid 用户ID
	 * @param functionId 功能ID
	 * @return boolean
	 * @throws Exception
	 */
	boolean isAccess(String userid, String functionId) throws Exception;

}
