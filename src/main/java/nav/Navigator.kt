package nav
