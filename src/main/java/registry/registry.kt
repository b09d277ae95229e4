package registry


