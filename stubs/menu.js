/*
 * Stand-in for the client menu script that the <aceeci:menu> tag's output calls:
 *   var menu = new menu.dd('menu'); menu.init(id, hoverClass);
 * A small working replacement written for the example, not the original script: every submenu
 * of the list with the given id starts hidden and opens while the pointer is over its item; the
 * item's link gets the hover class meanwhile.
 */
var menu = {
	dd: function (name) {
		this.name = name;
		this.init = function (id, hoverClass) {
			var lists = document.getElementById(id).getElementsByTagName('ul');
			for (var i = 0; i < lists.length; i++) {
				attach(lists[i], lists[i].parentNode.getElementsByTagName('a')[0]);
			}

			function attach(list, link) {
				var item = list.parentNode;
				list.style.display = 'none';
				item.onmouseover = function () {
					list.style.display = 'block';
					link.className += ' ' + hoverClass;
				};
				item.onmouseout = function () {
					list.style.display = 'none';
					link.className = link.className.replace(' ' + hoverClass, '');
				};
			}
		};
	}
};
