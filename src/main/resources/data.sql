-- 初始数据：系统管理员 admin（密码 admin）、系统管理员角色与默认角色、菜单、模块组、模块、功能权限和系统参数
INSERT INTO SEC_USERS (userId, loginid, password, name, status, userType, createDate) VALUES
	(1, 'admin', '21232f297a57a5a743894a0e4a801fc3', '系统管理员', 1, 0, CURRENT_TIMESTAMP);

INSERT INTO SEC_ROLES (roleId, name, remark, isDefined) VALUES
	(1, '系统管理员', '拥有全部功能权限', 1),
	(2, '默认角色', '新增用户默认赋予此角色', 1);

INSERT INTO SEC_USER_ROLES (userId, roleId) VALUES (1, 1), (1, 2);

INSERT INTO SEC_MENUS (menuId, name, url, parentId, seq) VALUES
	(1, '系统管理', NULL, -1, 1),
	(2, '用户管理', '/sec/listUserAction!list.jspx', 1, 1),
	(3, '角色管理', '/sec/listRoleAction!list.jspx', 1, 2),
	(4, '模块组管理', '/sec/listModuGroupAction!list.jspx', 1, 3),
	(5, '菜单管理', '/sec/menuMgtAction!preSave.jspx', 1, 4),
	(6, '模块管理', '/sec/moduMgtAction!preSave.jspx', 1, 5),
	(7, '功能权限管理', '/sec/authMgtAction!preSave.jspx', 1, 6),
	(8, '系统参数', '/sec/appProfileOptionMgmtAction!preSave.jspx', 1, 7),
	(9, '查看服务器文件', '/sec/tailFileAction!index.jspx', 1, 8),
	(10, '修改密码', '/sec/passWordMgtAction!preSave.jspx', 1, 9);

INSERT INTO SEC_MODU_GROUPS (moduGroupId, moduGroupName, moduGroupCode, moduGroupDesc, inputTime, viewSeq) VALUES
	(1, '系统管理组', 'SYS', '权限与系统配置', CURRENT_TIMESTAMP, 1);

INSERT INTO SEC_MODUS (moduId, name, remark, moduGroupId) VALUES
	(1, '用户与角色', NULL, 1),
	(2, '系统配置', NULL, 1);

INSERT INTO SEC_AUTHS (authId, authName, moduId, menuId, url) VALUES
	(1, '用户管理', 1, 2, '/sec/listUserAction!list.jspx'),
	(2, '角色管理', 1, 3, '/sec/listRoleAction!list.jspx'),
	(3, '模块组管理', 2, 4, '/sec/listModuGroupAction!list.jspx'),
	(4, '菜单管理', 2, 5, '/sec/menuMgtAction!preSave.jspx'),
	(5, '模块管理', 2, 6, '/sec/moduMgtAction!preSave.jspx'),
	(6, '功能权限管理', 2, 7, '/sec/authMgtAction!preSave.jspx'),
	(7, '系统参数', 2, 8, '/sec/appProfileOptionMgmtAction!preSave.jspx'),
	(8, '查看服务器文件', 2, 9, '/sec/tailFileAction!index.jspx'),
	(9, '修改密码', 1, 10, '/sec/passWordMgtAction!preSave.jspx');

INSERT INTO SEC_ROLE_AUTHS (roleId, authId) VALUES
	(1, 1), (1, 2), (1, 3), (1, 4), (1, 5), (1, 6), (1, 7), (1, 8), (1, 9),
	(2, 9);

INSERT INTO SEC_APP_PROFILE_OPTIONS (optionName, optionDefaultValue, sequence) VALUES
	('lastTailFilePath', 'target/security.log', 1),
	('lastTailFileLen', '1024', 2);
