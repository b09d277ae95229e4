package platform


