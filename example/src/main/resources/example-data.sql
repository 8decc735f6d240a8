-- 示例数据：两个用户的菜单、级联用的地区、分页用的25个商品
INSERT INTO T_MENU VALUES
	('1', '系统管理', NULL, NULL, NULL, 1),
	('11', '商品列表', 'list.do?act=paginationForward', NULL, '1', 1),
	('12', '权限', NULL, NULL, '1', 2),
	('121', '用户', 'index.jsp?login=admin', NULL, '12', 1),
	('122', '角色', 'index.jsp?login=guest', NULL, '12', 2),
	('2', '帮助', NULL, NULL, NULL, 2),
	('21', '关于', 'index.jsp', '_blank', '2', 1);

INSERT INTO T_USER_MENUS VALUES
	('admin', '1'), ('admin', '11'), ('admin', '12'), ('admin', '121'), ('admin', '122'),
	('admin', '2'), ('admin', '21'),
	('guest', '2'), ('guest', '21');

CREATE TABLE T_AREA (
	C_CODE VARCHAR(6) NOT NULL PRIMARY KEY,
	C_NAME VARCHAR(50) NOT NULL,
	C_PARENT VARCHAR(6)
);

INSERT INTO T_AREA VALUES
	('11', '北京', NULL), ('1101', '东城区', '11'), ('1102', '西城区', '11'),
	('42', '湖北', NULL), ('4201', '武汉', '42'), ('4202', '黄石', '42'),
	('44', '广东', NULL), ('4401', '广州', '44'), ('4403', '深圳', '44');

CREATE TABLE T_ITEM (
	C_ID INT NOT NULL PRIMARY KEY,
	C_NAME VARCHAR(50) NOT NULL
);

INSERT INTO T_ITEM SELECT X, '商品' || X FROM SYSTEM_RANGE(1, 25);
